/*
 * Maps x and y readings to a rotation angle by whichever axis has the larger magnitude. x above 4
 * gives 270 and below -4 gives 90; y above 7 gives 0 and below -7 gives 180; anything weaker gives
 * 0.
 */
package tv.everest.codein.camera;

//方向辅助类
public class OrientationHelper {

    /**
     * 根据x，y轴的偏移量，确定当前手机的方向
     *
     * @param x x轴偏移量
     * @param y y轴偏移量
     * @return 旋转角度
     */
    public static int getOrientation(float x, float y) {
        // For example, x=6, y=2 gives 270, while x=3, y=1 gives 0 because x leads but stays within
        // 4.
        if (Math.abs(x) > Math.abs(y)) {
            if (x > 4f) {
                return 270;
            } else if (x < -4f) {
                return 90;
            }
        } else {
            if (y > 7f) {
                return 0;
            } else if (y < -7f) {
                return 180;
            }
        }
        return 0;
    }
}
