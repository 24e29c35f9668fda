package tv.everest.codein.util;

public class SquareOverlapUtil {
    /**
     * Squares are given as corner (i, i2) with side i3 and corner (i4, i5) with side i6. Each
     * square's horizontal edges are tested against the other's vertical edges.
     */
    public static boolean isOverlapping(int i, int i2, int i3, int i4, int i5, int i6) {
        int i7 = i + i3;
        int i8 = i5 + i6;
        return (isInsideBounds(i, i2, i7, i2, i4, i5, i4, i8) || isInsideBounds(i, i2, i7, i2, i4 + i6, i5, i4 + i6, i8) || isInsideBounds(i, i2 + i3, i7, i2 + i3, i4, i5, i4, i8) || isInsideBounds(i, i2 + i3, i7, i2 + i3, i4 + i6, i5, i4 + i6, i8) || isInsideBounds(i4, i5, i4 + i6, i5, i, i2, i, i2 + i3) || isInsideBounds(i4, i5, i4 + i6, i5, i7, i2, i7, i2 + i3) || isInsideBounds(i4, i8, i4 + i6, i8, i, i2, i, i2 + i3)) || isInsideBounds(i4, i8, i4 + i6, i8, i7, i2, i7, i2 + i3);
    }

    // whether the horizontal segment (i,i2)-(i3,i4) crosses the vertical segment (i5,i6)-(i7,i8)
    public static boolean isInsideBounds(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Bounds are inclusive, so edges that only touch count; it expects i <= i3 and i6 <= i8.
        return i5 >= i && i5 <= i3 && i4 >= i6 && i4 <= i8;
    }
}
