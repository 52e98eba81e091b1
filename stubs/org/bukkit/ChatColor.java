// Stand-in for the Bukkit API: the Minecraft server is not rebuilt here.
package org.bukkit;

public enum ChatColor
{
    BLUE('9'), DARK_GRAY('8'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e'), RESET('r');

    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    //Minecraft's colour code: the section sign, then the code character.
    @Override
    public String toString()
    {
        return "\u00A7" + code;
    }
}
