/*
 * Holds static image tables for UI sprites: building image names, parallel integer tables of frame
 * sizes and frame centres, animation frame file lists and four drawable resource IDs. Image name i
 * owns entries 2i and 2i+1 of frameIds and placeholderIds, so the 31 names match the 62 size
 * slots, and each placeholderIds value is the matching frameIds value halved and rounded down. No
 * methods are defined; callers index these public arrays directly, and because frameIds and
 * placeholderIds are not final, other code can also replace them.
 */
package com.belleria.war2victory.util;

import com.belleria.war2victory.DrawableIds;

/**
 * Image resource configuration for UI elements.
 */
public final class ImageResources {

    /**
     * Order matters because a name's index picks its size pair: b7.png at index 7 reads
     * frameIds[14] and frameIds[15]. b22_1.png and b22_2.png appear twice, at 23-24 and 29-30, and
     * every copy gets the same 121 by 153 pair as b22.png.
     */
    public static final String[] imageNames = {
        "b0.png", "b1.png", "b2.png", "b3.png", "b4.png",
        "b5.png", "b6.png", "b7.png", "b8.png", "b9.png",
        "b10.png", "b11.png", "b12.png", "b13.png", "b14.png",
        "b15.png", "b16.png", "b17.png", "b18.png", "b19.png",
        "b20.png", "b21.png", "b22.png", "b22_1.png", "b22_2.png",
        "b7_1.png", "b7_2.png", "b8_1.png", "b14_1.png",
        "b22_1.png", "b22_2.png"
    };
    // Sprite anchors, width and height pairs like frameIds: the centre of each frame.
    public static int[] placeholderIds = {
        0, 0, 71, 107, 30, 35, 42, 49, 41, 69, 38, 69,
        43, 42, 235, 61, 38, 45, 41, 35, 41, 55, 44, 41,
        44, 43, 41, 50, 40, 44, 45, 80, 47, 41, 37, 62,
        45, 41, 37, 62, 42, 37, 46, 65, 60, 76, 60, 76,
        60, 76, 235, 61, 235, 61, 38, 45, 40, 44, 60, 76,
        60, 76
    };

    // Entries not set below stay 0
    public static int[] frameIds = new int[62];

    static {
        // Slots 0 and 1, the pair for b0.png, are not set by this block and stay 0, and
        // placeholderIds holds 0, 0 there too. Worked check: 143 halved and rounded down gives
        // placeholderIds[2] = 71.
        frameIds[2] = 143;
        frameIds[3] = 214;
        frameIds[4] = 61;
        frameIds[5] = 70;
        frameIds[6] = 84;
        frameIds[7] = 98;
        frameIds[8] = 82;
        frameIds[9] = 138;
        frameIds[10] = 76;
        frameIds[11] = 138;
        frameIds[12] = 86;
        frameIds[13] = 84;
        frameIds[14] = 470;
        frameIds[15] = 123;
        frameIds[16] = 77;
        frameIds[17] = 90;
        frameIds[18] = 82;
        frameIds[19] = 71;
        frameIds[20] = 83;
        frameIds[21] = 110;
        frameIds[22] = 89;
        frameIds[23] = 82;
        frameIds[24] = 89;
        frameIds[25] = 87;
        frameIds[26] = 82;
        frameIds[27] = 100;
        frameIds[28] = 81;
        frameIds[29] = 89;
        frameIds[30] = 90;
        frameIds[31] = 161;
        frameIds[32] = 95;
        frameIds[33] = 82;
        frameIds[34] = 74;
        frameIds[35] = 125;
        frameIds[36] = 91;
        frameIds[37] = 83;
        frameIds[38] = 74;
        frameIds[39] = 125;
        frameIds[40] = 85;
        frameIds[41] = 74;
        frameIds[42] = 92;
        frameIds[43] = 131;
        frameIds[44] = 121;
        frameIds[45] = 153;
        frameIds[46] = 121;
        frameIds[47] = 153;
        frameIds[48] = 121;
        frameIds[49] = 153;
        // Slots 50 to 61 belong to the suffixed variants b7_1, b7_2, b8_1, b14_1 and the repeated
        // b22 names; each repeats its base image's pair, such as 470 by 123 for b7.
        frameIds[50] = 470;
        frameIds[51] = 123;
        frameIds[52] = 470;
        frameIds[53] = 123;
        frameIds[54] = 77;
        frameIds[55] = 90;
        frameIds[56] = 81;
        frameIds[57] = 89;
        frameIds[58] = 121;
        frameIds[59] = 153;
        frameIds[60] = 121;
        frameIds[61] = 153;
    }

    public static final String[] destroyFixFrames = {
        "ani_fix1.png", "ani_fix2.png", "ani_fix3.png",
        "ani_fix4.png", "ani_fix5.png"
    };
    public static final String[] destroyOkFrames = {
        "ani_destroyok1.png", "ani_destroyok2.png", "ani_destroyok3.png",
        "ani_destroyok4.png", "ani_destroyok5.png", "ani_destroyok6.png",
        "ani_destroyok7.png", "ani_destroyok8.png", "ani_destroyok9.png",
        "ani_destroyok10.png", "ani_destroyok11.png", "ani_destroyok12.png",
        "ani_destroyok13.png", "ani_destroyok14.png"
    };
    public static final String[] buildOkFrames = {
        "ani_buildok1.png", "ani_buildok2.png", "ani_buildok3.png",
        "ani_buildok4.png", "ani_buildok5.png", "ani_buildok6.png",
        "ani_buildok7.png", "ani_buildok8.png", "ani_buildok9.png",
        "ani_buildok10.png", "ani_buildok11.png", "ani_buildok12.png"
    };
    public static final String[] destroyFrames = {
        "ani_destory1.png", "ani_destory2.png", "ani_destory3.png",
        "ani_destory4.png"
    };
    public static final String[] speedFrames = {
        "ani_speed1.png", "ani_speed2.png", "ani_speed3.png"
    };

    // Drawable resource IDs
    public static final int[] frameResIds = {
        DrawableIds.frameImage1,
        DrawableIds.frameImage2,
        DrawableIds.frameImage3,
        DrawableIds.frameImage4
    };
}
