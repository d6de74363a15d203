// Stand-in for the DateUtils code module: the modules only declare it.
package b4a.example;

public class dateutils {
}
