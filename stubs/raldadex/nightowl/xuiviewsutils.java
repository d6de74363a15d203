// Stand-in for the XUI Views utilities module: the modules only declare it.
package raldadex.nightowl;

public class xuiviewsutils {
}
