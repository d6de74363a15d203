// Stand-in for the HttpUtils2 service: the modules only declare it.
package raldadex.nightowl;

public class httputils2service {
}
