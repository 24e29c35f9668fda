/*
 * Picks a random animal avatar drawable and maps an avatar drawable id back to its png file name.
 * getResId draws from the array below, and getImageFileName's switch has a case for each of the
 * same thirteen ids, so any id from getResId maps to a non-empty name. The array and the switch
 * must be kept in step when avatars are added or removed.
 */
package tv.everest.codein.util;

import java.util.Random;

import tv.everest.codein.R;

public class AnimalAvatarUtil {

    /**
     * Adding an avatar here needs a matching case in getImageFileName, or its file name comes back
     * empty.
     */
    private static final int[] animalResIds = {
            R.drawable.frida,
            R.drawable.bear,
            R.drawable.cat,
            R.drawable.dog,
            R.drawable.koala,
            R.drawable.lion,
            R.drawable.llama,
            R.drawable.monkey,
            R.drawable.panda,
            R.drawable.pig,
            R.drawable.rabbit,
            R.drawable.sheep,
            R.drawable.unicorn
    };

    public static int getResId() {
        // Each call makes a new Random and picks an index in [0, 13); for example, index 4 returns
        // koala.
        Random random = new Random();
        int randomIndex = random.nextInt(animalResIds.length);
        return animalResIds[randomIndex];
    }

    public static String getImageFileName(int resId) {
        // Starts empty, so an id with no matching case returns "" rather than null.
        String imageFileName = "";
        switch (resId) {
            case R.drawable.frida:
                imageFileName += "frida.png";
                break;
            case R.drawable.bear:
                imageFileName += "bear.png";
                break;
            case R.drawable.cat:
                imageFileName += "cat.png";
                break;
            case R.drawable.dog:
                imageFileName += "dog.png";
                break;
            case R.drawable.koala:
                imageFileName += "koala.png";
                break;
            case R.drawable.lion:
                imageFileName += "lion.png";
                break;
            case R.drawable.llama:
                imageFileName += "llama.png";
                break;
            case R.drawable.monkey:
                imageFileName += "monkey.png";
                break;
            case R.drawable.panda:
                imageFileName += "panda.png";
                break;
            case R.drawable.pig:
                imageFileName += "pig.png";
                break;
            case R.drawable.rabbit:
                imageFileName += "rabbit.png";
                break;
            case R.drawable.sheep:
                imageFileName += "sheep.png";
                break;
            case R.drawable.unicorn:
                imageFileName += "unicorn.png";
                break;
        }
        return imageFileName;
    }
}
