// Stand-in for Material's ViewOffsetHelper under the short name p_2 (E7): c is the view, a and b its laid-out
// top and left.
package E7;

public class p_2 {
    public int a;
    public int b;
    public Object c;
}
