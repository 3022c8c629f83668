/*
 * Builds sticker image URLs from the base string in resource image_url_start. A negative pack type
 * picks a folder: -1 to -26 give their absolute value padded to two digits, and three large types
 * give their own number. getPreviewUrl returns one preview png URL. getStickerPaths looks up the
 * folder and image count and has buildStickerPaths make one numbered png URL per image.
 */
package com.nordetix.selfiecamera;

import com.nordetix.kik.R;

//com.nordetix.selfiecamera.StickerUrls
public class StickerUrls {

    /**
     * Read on every call through SelfieApplication.getInstance, so it throws NullPointerException
     * before the application's onCreate has run. Nothing is inserted between this base and
     * "sticker/...", so the base must supply any trailing separator.
     */
    private static String getImageUrlBase() {
        return SelfieApplication.getInstance().getString(R.string.image_url_start);
    }

    /**
     * Type -n maps to preview/NN.png with n padded to two digits. For example, -9 gives base +
     * "sticker/bestme/preview/09.png" and -2015111201 gives .../preview/2015111201.png.
     */
    public static String getPreviewUrl(int type) {
        String base = getImageUrlBase();

        switch (type) {
            case -2015111203:
                return base + "sticker/bestme/preview/2015111203.png";
            case -2015111202:
                return base + "sticker/bestme/preview/2015111202.png";
            case -2015111201:
                return base + "sticker/bestme/preview/2015111201.png";
            case -26:
                return base + "sticker/bestme/preview/26.png";
            case -25:
                return base + "sticker/bestme/preview/25.png";
            case -24:
                return base + "sticker/bestme/preview/24.png";
            case -23:
                return base + "sticker/bestme/preview/23.png";
            case -22:
                return base + "sticker/bestme/preview/22.png";
            case -21:
                return base + "sticker/bestme/preview/21.png";
            case -20:
                return base + "sticker/bestme/preview/20.png";
            case -19:
                return base + "sticker/bestme/preview/19.png";
            case -18:
                return base + "sticker/bestme/preview/18.png";
            case -17:
                return base + "sticker/bestme/preview/17.png";
            case -16:
                return base + "sticker/bestme/preview/16.png";
            case -15:
                return base + "sticker/bestme/preview/15.png";
            case -14:
                return base + "sticker/bestme/preview/14.png";
            case -13:
                return base + "sticker/bestme/preview/13.png";
            case -12:
                return base + "sticker/bestme/preview/12.png";
            case -11:
                return base + "sticker/bestme/preview/11.png";
            case -10:
                return base + "sticker/bestme/preview/10.png";
            case -9:
                return base + "sticker/bestme/preview/09.png";
            case -8:
                return base + "sticker/bestme/preview/08.png";
            case -7:
                return base + "sticker/bestme/preview/07.png";
            case -6:
                return base + "sticker/bestme/preview/06.png";
            case -5:
                return base + "sticker/bestme/preview/05.png";
            case -4:
                return base + "sticker/bestme/preview/04.png";
            case -3:
                return base + "sticker/bestme/preview/03.png";
            case -2:
                return base + "sticker/bestme/preview/02.png";
            case -1:
                return base + "sticker/bestme/preview/01.png";
        }
        // Reached for any unlisted type, including every positive value, so callers get null.
        return null;
    }

    /**
     * Each case sets the folder name and how many images it holds. For example, -6 means folder
     * "06" with 6 files, and -2 means folder "02" with 66.
     */
    public static String[] getStickerPaths(int type) {
        int count = 0;
        String dir = null;
        switch (type) {
            case -2015111201:
                dir = "2015111201";
                count = 14;
                break;
            case -2015111202:
                dir = "2015111202";
                count = 14;
                break;
            case -2015111203:
                dir = "2015111203";
                count = 13;
                break;
            case -26:
                dir = "26";
                count = 20;
                break;
            case -25:
                dir = "25";
                count = 26;
                break;
            case -24:
                dir = "24";
                count = 14;
                break;
            case -23:
                dir = "23";
                count = 21;
                break;
            case -22:
                dir = "22";
                count = 11;
                break;
            case -21:
                dir = "21";
                count = 14;
                break;
            case -20:
                dir = "20";
                count = 14;
                break;
            case -19:
                dir = "19";
                count = 11;
                break;
            case -18:
                dir = "18";
                count = 13;
                break;
            case -17:
                dir = "17";
                count = 7;
                break;
            case -16:
                dir = "16";
                count = 10;
                break;
            case -15:
                dir = "15";
                count = 15;
                break;
            case -14:
                dir = "14";
                count = 29;
                break;
            case -13:
                dir = "13";
                count = 20;
                break;
            case -12:
                dir = "12";
                count = 9;
                break;
            case -11:
                dir = "11";
                count = 16;
                break;
            case -10:
                dir = "10";
                count = 17;
                break;
            case -9:
                dir = "09";
                count = 23;
                break;
            case -8:
                dir = "08";
                count = 16;
                break;
            case -7:
                dir = "07";
                count = 15;
                break;
            case -6:
                dir = "06";
                count = 6;
                break;
            case -5:
                dir = "05";
                count = 15;
                break;
            case -4:
                dir = "04";
                count = 30;
                break;
            case -3:
                dir = "03";
                count = 59;
                break;
            case -2:
                dir = "02";
                count = 66;
                break;
            case -1:
                dir = "01";
                count = 31;
                break;
        }
        // An unlisted type leaves count 0 and dir null. The result is an empty array, though the
        // base string is still read.
        return buildStickerPaths(count, dir);
    }

    /**
     * Callable directly with any folder and count. A count of 3 with "06" yields
     * .../sticker/bestme/06/01.png, 02.png and 03.png, and a negative count throws
     * NegativeArraySizeException.
     */
    public static String[] buildStickerPaths(int count, String path) {
        String[] stickerPaths = new String[count];

        StringBuilder builder;

        // The first %s takes the folder and the second takes the file name.
        String urlFormat = getImageUrlBase() + "sticker/bestme/%s/%s";

        for (int i = 0; i < stickerPaths.length; i++) {
            builder = new StringBuilder();
            // Numbering is one-based and padded to two digits: i = 8 gives "09.png", and i = 9
            // gives "10.png". Numbers of 100 or more would have three digits.
            if ((i + 1) < 10) {
                builder.append(0);
            }
            builder.append(i + 1).append(".png");
            stickerPaths[i] = String.format(urlFormat, path, builder.toString());
        }
        return stickerPaths;
    }
}
