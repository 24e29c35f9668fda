package tv.everest.codein.util;

public class SquareOverlapUtil {
    /**
     * Squares are given as corner (left1, top1) with side size1 and corner (left2, top2) with side
     * size2. Each square's horizontal edges are tested against the other's vertical edges.
     */
    public static boolean isOverlapping(int left1, int top1, int size1, int left2, int top2, int size2) {
        int right1 = left1 + size1;
        int bottom2 = top2 + size2;
        return (segmentsCross(left1, top1, right1, top1, left2, top2, left2, bottom2) || segmentsCross(left1, top1, right1, top1, left2 + size2, top2, left2 + size2, bottom2) || segmentsCross(left1, top1 + size1, right1, top1 + size1, left2, top2, left2, bottom2) || segmentsCross(left1, top1 + size1, right1, top1 + size1, left2 + size2, top2, left2 + size2, bottom2) || segmentsCross(left2, top2, left2 + size2, top2, left1, top1, left1, top1 + size1) || segmentsCross(left2, top2, left2 + size2, top2, right1, top1, right1, top1 + size1) || segmentsCross(left2, bottom2, left2 + size2, bottom2, left1, top1, left1, top1 + size1)) || segmentsCross(left2, bottom2, left2 + size2, bottom2, right1, top1, right1, top1 + size1);
    }

    // whether the horizontal segment (hLeft,hY)-(hRight,hY2) crosses the vertical segment
    // (vX,vTop)-(vX2,vBottom)
    public static boolean segmentsCross(int hLeft, int hY, int hRight, int hY2, int vX, int vTop, int vX2, int vBottom) {
        // Bounds are inclusive, so edges that only touch count; it expects hLeft <= hRight and
        // vTop <= vBottom.
        return vX >= hLeft && vX <= hRight && hY2 >= vTop && hY2 <= vBottom;
    }
}
