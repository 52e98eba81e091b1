/*
 * Keeps an ordered list of subcommands under one primary command, plus permission entries with no
 * command, and uses them to resolve typed names and aliases, check argument arrays, supply
 * tab-complete candidates and print help and permission listings. The registration methods build
 * RegisteredCommand records whose usage text is assembled from up to three argument levels; each
 * level is a list of literal words or "[type:...]" placeholders. ValidateCall resolves args[0]
 * through GetCommand, then checks each later argument against that level's list, obtained from
 * GetSubCommandsForLevel, either by case-insensitive equality or through ValidateInputToType. The
 * listing and lookup methods filter by the sender's permissions. The color fields are read when a
 * listing is sent, but each help line captures USAGE_COLOR and DESCRIPTION_COLOR at registration,
 * so those two must be set before commands are registered.
 */
package Share.Commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CommandRegister
{
    /**
     * Prefixes every usage string and the permission nodes built for the help and permissions
     * commands.
     */
    String primaryCommandName = "";
    public ChatColor BORDER_COLOR = ChatColor.YELLOW;
    public ChatColor USAGE_COLOR = ChatColor.GRAY;
    public ChatColor PERMISSION_NODE_COLOR = ChatColor.BLUE;
    public ChatColor DESCRIPTION_COLOR = ChatColor.GREEN;
    public ChatColor SECTION_HEADER_COLOR = ChatColor.DARK_GRAY;
    /**
     * Printed before and after both the help listing and the permission listing.
     */
    public String borderText = "====================================================";

    /**
     * Registration order is lookup order: GetCommand returns the first match, so an earlier
     * command's name or alias shadows any later command with the same word.
     */
    public List<RegisteredCommand> commandList;

    /**
     * These entries appear only in SendUserPermissionList, after the command nodes and separated
     * from them by a blank line.
     */
    public List<RegisteredPermission> additionalPermissions;

    public CommandRegister(String primaryCommandName)
    {
        this.primaryCommandName = primaryCommandName;
        commandList = new ArrayList<RegisteredCommand>();
        additionalPermissions = new ArrayList<RegisteredPermission>();

    }

    /**
     * With primary name "shi" this registers node "shi.help" and usage "/shi help". No HelpLine is
     * set. GetHelpPermissionNode finds this entry by its IsHelp flag.
     */
    public void RegisterHelpCommand()
    {
        RegisteredCommand cmd = new RegisteredCommand();
        cmd.IsHelp = true;
        cmd.IsPermissionList = false;

        cmd.CommandName = "help";
        cmd.Description = "";
        cmd.PermissionNode = primaryCommandName + ".help";
        cmd.PermissionMissingText = "You do not have permission to the help command";

        cmd.Alias = null;
        cmd.TabCompleteAlias = false;

        cmd.ArgumentLevel1 = null;
        cmd.ArgumentLevel2 = null;
        cmd.ArgumentLevel3 = null;

        String usageConcat = "/" + primaryCommandName;
        usageConcat += (" " + cmd.CommandName);
        cmd.Usage = usageConcat;

        this.commandList.add(cmd);
    }

    /**
     * Registers "permissions" under node primaryCommandName + ".admin". No HelpLine is set, so
     * SendUserHelp never lists it, but SendUserPermissionList does.
     */
    public void RegisterPermissionListCommand()
    {
        RegisteredCommand cmd = new RegisteredCommand();
        cmd.IsHelp = false;
        cmd.IsPermissionList = true;

        cmd.CommandName = "permissions";
        cmd.Description = "";
        cmd.PermissionNode = primaryCommandName + ".admin";
        cmd.PermissionMissingText = "You do not have permission to the help command";

        cmd.Alias = null;
        cmd.TabCompleteAlias = false;

        cmd.ArgumentLevel1 = null;
        cmd.ArgumentLevel2 = null;
        cmd.ArgumentLevel3 = null;

        String usageConcat = "/" + primaryCommandName;
        usageConcat += (" " + cmd.CommandName);
        cmd.Usage = usageConcat;

        this.commandList.add(cmd);
    }

    /**
     * Each shorter overload passes null for the argument levels it lacks and delegates down to the
     * nine-parameter version.
     */
    public void RegisterCommand(
            String commandName,
            String commandDesc,
            String permNode,
            String permMessage,
            List<String> alias,
            boolean tabCompleteAlias)
    {
        RegisterCommand(commandName, commandDesc,permNode, permMessage, alias, tabCompleteAlias, null);
    }

    public void RegisterCommand(
            String commandName,
            String commandDesc,
            String permNode,
            String permMessage,
            List<String> alias,
            boolean tabCompleteAlias,
            List<String> argLevel1)
    {
        RegisterCommand(commandName, commandDesc,permNode, permMessage, alias, tabCompleteAlias, argLevel1, null);
    }

    public void RegisterCommand(
            String commandName,
            String commandDesc,
            String permNode,
            String permMessage,
            List<String> alias,
            boolean tabCompleteAlias,
            List<String> argLevel1,
            List<String> argLevel2)
    {
        RegisterCommand(commandName, commandDesc,permNode, permMessage, alias, tabCompleteAlias, argLevel1, argLevel2, null);
    }

    /**
     * The alias and argument lists are stored by assignment, so later changes to those lists
     * change what lookup, validation and tab completion see. The usage text is built once here and
     * is not rebuilt.
     */
    public void RegisterCommand(
            String commandName,
            String commandDesc,
            String permNode,
            String permMessage,
            List<String> alias,
            boolean tabCompleteAlias,
            List<String> argLevel1,
            List<String> argLevel2,
            List<String> argLevel3)
    {
        RegisteredCommand cmd = new RegisteredCommand();
        cmd.IsHelp = false;
        cmd.IsPermissionList = false;

        cmd.CommandName = commandName;
        cmd.Description = commandDesc;
        cmd.PermissionNode = permNode;
        cmd.PermissionMissingText = permMessage;

        cmd.Alias = alias;
        cmd.TabCompleteAlias = tabCompleteAlias;

        cmd.ArgumentLevel1 = argLevel1;
        cmd.ArgumentLevel2 = argLevel2;
        cmd.ArgumentLevel3 = argLevel3;

        // Example: primary "shi", name "set", level 1 ["speed","jump"], level 2 ["[type:double]"],
        // level 3 null gives "/shi set " + "{speed/jump} " + "[Any Decimal number] " + "", leaving
        // a trailing space.
        String usageConcat = "/" + primaryCommandName;
        usageConcat += (" " + commandName + " ");
        usageConcat += handleUsageArrayArg(argLevel1);
        usageConcat += handleUsageArrayArg(argLevel2);
        usageConcat += handleUsageArrayArg(argLevel3);
        cmd.Usage = usageConcat;

        // Colors are baked into the string now; changing the color fields after registration does
        // not change existing help lines.
        String helpLine = USAGE_COLOR + cmd.Usage + " "
                + DESCRIPTION_COLOR + cmd.Description;
        cmd.HelpLine = helpLine;

        this.commandList.add(cmd);
    }

    //  Used to register permissions that have no direct associated command.
    public void RegisterPermissionsWithoutCommand(String permissionNode, String description)
    {
        RegisteredPermission perm = new RegisteredPermission();
        perm.permissionNode = permissionNode;
        perm.permissionDescription = description;
        this.additionalPermissions.add(perm);
    }

    /**
     * Compares case-insensitively, checking each command's name before its aliases, in
     * registration order; returns null when nothing matches. Every registered CommandName must be
     * non-null or the comparison throws.
     */
    public RegisteredCommand GetCommand(String command)
    {
        for(int i = 0; i < this.commandList.size(); i++)
        {
            if(this.commandList.get(i).CommandName.equalsIgnoreCase(command))
            {
                return this.commandList.get(i);
            }
            else if(this.commandList.get(i).Alias != null && this.commandList.get(i).Alias.size() > 0)
            {
                for(String s : this.commandList.get(i).Alias)
                {
                    if(s.equalsIgnoreCase(command))
                    {
                        return this.commandList.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the node of the first IsHelp entry, or null if RegisterHelpCommand was never called.
     */
    public String GetHelpPermissionNode()
    {
        for(int i = 0; i < this.commandList.size(); i++)
        {
            if(this.commandList.get(i).IsHelp)
            {
                return this.commandList.get(i).PermissionNode;
            }
        }
        return null;
    }

    /**
     * Candidates for the first argument: each permitted command's name, followed by its aliases
     * only when TabCompleteAlias is set. Order follows registration, and duplicates are not
     * removed.
     */
    public List<String> GetCommandList(CommandSender sender)
    {
        List<String> commands = new ArrayList<String>();
        for(int i = 0; i < this.commandList.size(); i++)
        {
            if(sender.hasPermission(this.commandList.get(i).PermissionNode))
            {
                commands.add(this.commandList.get(i).CommandName);
                if(this.commandList.get(i).TabCompleteAlias && this.commandList.get(i).Alias != null && this.commandList.get(i).Alias.size() > 0)
                {
                    commands.addAll(this.commandList.get(i).Alias);
                }
            }
        }
        return commands;
    }

    /**
     * Returns the stored list itself for levels 1 to 3. It returns null for an unknown command, a
     * sender without the command's permission, any other level, or a level registered as null.
     */
    public List<String> GetSubCommandsForLevel(CommandSender sender, String baseCommand, int level)
    {
        List<String> subCommands = null;
        RegisteredCommand cmd = GetCommand(baseCommand);
        if(cmd != null && sender.hasPermission(cmd.PermissionNode))
        {
            switch (level)
            {
                case 1: subCommands = cmd.ArgumentLevel1;
                    break;
                case 2: subCommands = cmd.ArgumentLevel2;
                    break;
                case 3: subCommands = cmd.ArgumentLevel3;
                    break;
            }
        }
        return subCommands;
    }

    // Used to validate a command call.
    // Returns true if provided valid command, false otherwise or invalid.
    public boolean ValidateCall(CommandSender sender, String[] args)
    {
        // Level i is matched against args[i], so any call with more than three arguments after the
        // command fails because level 4 yields null. With only args[0], the result depends on
        // lookup alone; the sender's permission is consulted only for further arguments, inside
        // GetSubCommandsForLevel.
        if (args == null || args.length <= 0) return false;

        RegisteredCommand cmd = this.GetCommand(args[0]);
        if(cmd == null) return false;

        for (int i = 1; i < args.length; i++)
        {
            List<String> subCmdPossibilities = this.GetSubCommandsForLevel(sender, args[0], i);
            if(subCmdPossibilities == null || subCmdPossibilities.size() <= 0)
                return false;

            boolean found = false;

            // Any one entry may match. For example, with level ["on","[type:int]"] and argument
            // "5", "on" fails, then "[type:int]" parses 5 and the argument is accepted.
            for(String s : subCmdPossibilities)
            {
                if(s.startsWith("[type:"))
                {
                    if(ValidateInputToType(args[i], s))
                    {
                        found = true;
                        break;
                    }
                }
                else if(s.equalsIgnoreCase(args[i]))
                {
                    found = true;
                    break;
                }
            }

            if(! found)
                return false;
        }
        return true;
    }

    // Handles parsing a command string in the form '[type:double]', '[type:int]', '[type:integer]', '[type:boolean]', '[type:string]', into a tested type to see if input matches with the type, and outputs if the type is matched or not.
    public boolean ValidateInputToType(String input, String typing)
    {
        // Lowercasing lets "TRUE" pass the boolean check.
        input = input.trim().toLowerCase();

        // Splitting with limit 2 turns "[type:int]" into ["[type", "int]"]; dropping the last
        // character leaves "int". A typing string with no colon goes to the else branch and
        // returns false.
        String[] split = typing.split(":", 2);
        if(split.length == 2)
        {
            split[1] = split[1].substring(0, split[1].length() - 1); //Cut final symbol "]"
            split[1] = split[1].trim().toLowerCase(); //Cutout empty whitespace for the given type.

            switch(split[1])
            {
                case "double":
                    try
                    {
                        // Any string parseDouble accepts passes, including forms such as "1e3".
                        Double.parseDouble(input.trim());
                    }
                    catch (NumberFormatException nfe)
                    {
                        return false;
                    }
                    return true;

                case "int":
                case "integer":
                    try
                    {
                        // parseInt rejects decimals and values outside the int range, so "3.0" and
                        // "2147483648" both fail.
                        Integer.parseInt(input.trim());
                    }
                    catch (NumberFormatException nfe)
                    {
                        return false;
                    }
                    return true;

                case "boolean":
                    if(input.equals("true") || input.equals("false"))
                        return true;
                    else
                        return false;

                case "string":
                    // Any input matches, including an empty argument.
                    return true;

                // An unknown type name only logs to the console and falls through to false, so no
                // argument can ever match that placeholder.
                default: System.out.println("SimpleHorseInfo unhandled data type: " + typing);
                    break;
            }
        }
        else
        {
            System.out.println("SimpleHorseInfo Invalid split format: " + typing + ", proper format: [type:double]");
        }
        return false;
    }

    /**
     * Sends nothing at all when no commands are registered. Sorting compares the full strings,
     * leading color codes included.
     */
    public void SendUserHelp(CommandSender sender)
    {
        if(this.commandList.size() > 0)
        {
            sender.sendMessage(BORDER_COLOR + borderText);
            sender.sendMessage(SECTION_HEADER_COLOR + "Commands:");
            List<String> messageList = new ArrayList<String>();
            for(RegisteredCommand registeredCommand : this.commandList)
            {
                if(!registeredCommand.IsHelp && sender.hasPermission(registeredCommand.PermissionNode))
                {
                    if (registeredCommand.HelpLine != null && !registeredCommand.HelpLine.isEmpty())
                        messageList.add(registeredCommand.HelpLine);
                }
            }
            //Handle all Help related messages at once so we can display them all sorted.
            if(messageList.size() > 0 )
            {
                Collections.sort(messageList);
                for (String s : messageList)
                {
                    sender.sendMessage(s);
                }
            }
            else
            {
                // Shown when the sender holds none of the listable commands' nodes, or when only
                // the help and permissions commands exist.
                sender.sendMessage(ChatColor.RED + "You do not have permission to any commands");
            }
            sender.sendMessage(BORDER_COLOR + borderText);
        }

    }

    /**
     * Commands sharing a node are merged onto one line; for example, "set" and "get" both on
     * "shi.use" give one line with "Commands: set, get". Command lines are sorted by their full
     * text, which, since every line starts with the same prefix, orders them by node. Extra
     * permissions are sorted separately and sent after them. Nothing is sent when commandList is
     * empty, even if extra permissions exist. This listing is not filtered by the sender's
     * permissions.
     */
    public void SendUserPermissionList(CommandSender sender)
    {
        if(this.commandList.size() > 0)
        {
            sender.sendMessage(BORDER_COLOR + borderText);
            sender.sendMessage(SECTION_HEADER_COLOR + "Permissions:");
            List<String> nodeList = new ArrayList<String>();
            List<String> commands = new ArrayList<String>();
            for(int i = 0; i < this.commandList.size(); i++)
            {
                //If a command shares the permission with another, then they will end up sharing the same line. Add the commands name to the same permission list result.
                if(nodeList.contains(this.commandList.get(i).PermissionNode))
                {
                    int index = nodeList.indexOf(this.commandList.get(i).PermissionNode);
                    if(index >= 0)
                    {
                        commands.set(index, commands.get(index) + ", " + this.commandList.get(i).CommandName);
                    }
                }
                else
                {
                    nodeList.add(this.commandList.get(i).PermissionNode);
                    commands.add(this.commandList.get(i).CommandName);
                }
            }
            List<String> messageList = new ArrayList<String>();
            for(int i = 0; i < nodeList.size(); i++)
            {
                messageList.add(ChatColor.RESET + "Node: " + PERMISSION_NODE_COLOR + nodeList.get(i) + ChatColor.RESET + "  Commands: " + DESCRIPTION_COLOR + commands.get(i));
            }
            if(messageList.size() > 0 )
            {
                Collections.sort(messageList);
            }

            List<String> permissions = new ArrayList<String>();
            for(int i = 0; i < this.additionalPermissions.size(); i++)
            {
                permissions.add(ChatColor.RESET + "Node: " + PERMISSION_NODE_COLOR + this.additionalPermissions.get(i).permissionNode + ChatColor.RESET + "  Description: " + DESCRIPTION_COLOR + this.additionalPermissions.get(i).permissionDescription);
            }
            if(permissions.size() > 0 )
            {
                Collections.sort(permissions);
            }
            for(int i = 0; i < messageList.size(); i++)
            {
                sender.sendMessage(messageList.get(i));
            }
            if(permissions.size() > 0)
            {
                sender.sendMessage("");
                for(int i = 0; i < permissions.size(); i++)
                {
                    sender.sendMessage(permissions.get(i));
                }
            }
            sender.sendMessage(BORDER_COLOR + borderText);
        }
    }

    /**
     * Null gives "", one entry gives "entry ", and several give "{a/b/c} ". An empty list takes
     * the else branch and yields a single space. Type placeholders are replaced by readable text.
     */
    private String handleUsageArrayArg(List<String> args)
    {
        String rtnStr = "";
        if(args != null)
        {
            if(args.size() > 1)
            {
                rtnStr += "{";
            }
            for(int i = 0; i < args.size(); i++)
            {
                if(args.get(i).startsWith("[type:"))
                    rtnStr += handleUsageArgFreeTextTypeToFriendly(args.get(i));
                else
                    rtnStr += args.get(i);

                if(i < args.size() - 1)
                    rtnStr += "/";
            }
            if(args.size() > 1)
            {
                rtnStr += "} ";
            }
            else
            {
                rtnStr += " ";
            }
        }
        return rtnStr;
    }

    /**
     * Uses the same colon split as ValidateInputToType. An unknown type name returns the original
     * placeholder unchanged, so it appears as typed in the usage text.
     */
    private String handleUsageArgFreeTextTypeToFriendly(String typing)
    {
        String[] split = typing.split(":", 2);
        if(split.length == 2)
        {
            split[1] = split[1].substring(0, split[1].length() - 1); //Cut final symbol "]"
            split[1] = split[1].trim().toLowerCase(); //Cutout empty whitespace for the given type.

            switch(split[1])
            {
                case "double":
                    typing = "[Any Decimal number]";
                    break;

                case "int":
                case "integer":
                    typing = "[Any whole number]";
                    break;

                case "boolean":
                    typing = "[true or false]";
                    break;

                case "string":
                    typing = "[Any text]";
                    break;

                default:
                    break;
            }
        }
        return typing;
    }

}
