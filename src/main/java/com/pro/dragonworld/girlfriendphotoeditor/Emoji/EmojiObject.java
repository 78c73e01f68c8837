/*
 * Holds one emoji's asset path and whether it is selected, unselected by default.
 */
package com.pro.dragonworld.girlfriendphotoeditor.Emoji;

public class EmojiObject {

    public String emoji_path;
    public boolean isSelected=false;
}
