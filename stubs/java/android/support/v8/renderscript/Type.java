// Stand-in for the support RenderScript Type: the width and height of an Allocation.
package android.support.v8.renderscript;

public class Type {

    final int x;
    final int y;

    Type(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
