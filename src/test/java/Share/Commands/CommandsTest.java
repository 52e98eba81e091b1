/*
 * Checks a CommandRegister for the base command horse. JUnit builds a fresh test instance for each
 * test, so every test starts from the registrations made in the constructor: help, three commands
 * with their nodes, aliases and argument levels, and one node that has no command. A local
 * CommandSender records messages in order and grants only the nodes it is given, so tests can
 * compare exact message lists. The tests cover usage text, lookup by alias, call validation, the
 * help and permission listings, typed argument checks and tab completion through a plugin's
 * command.
 */
package Share.Commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import Share.MinecraftPluginShare;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.junit.jupiter.api.Test;

class CommandsTest
{
    private final CommandRegister register = new CommandRegister("horse");
    /**
     * The framing line expected first and last in both the help listing and the permission
     * listing.
     */
    private final String border = register.BORDER_COLOR + register.borderText;

    CommandsTest()
    {
        register.RegisterHelpCommand();
        // speed has the alias sp, a first argument level of set or get, and a second level that
        // must be an int; the first test expects these as {set/get} and [Any whole number] in its
        // usage.
        register.RegisterCommand("speed", "Sets the speed", "horse.speed", "No", List.of("sp"), true, List.of("set", "get"), List.of("[type:int]"));
        // name and jump share horse.edit, so the permission listing puts both on one line, in this
        // registration order.
        register.RegisterCommand("name", "Names it", "horse.edit", "No", List.of("rename"), false);
        register.RegisterCommand("jump", "Sets the jump", "horse.edit", "No", null, false, List.of("[type:double]"));
        // A node with no command: the permission listing gives it after a blank line, with its
        // description in place of commands.
        register.RegisterPermissionsWithoutCommand("horse.bypass", "Ignores limits");
    }

    /**
     * Set.of throws on a repeated node, so each sender must be given distinct nodes; any node not
     * given is refused.
     */
    private static class Sender implements CommandSender
    {
        private final List<String> messages = new ArrayList<>();
        private final Set<String> permissions;

        Sender(String... permissions)
        {
            this.permissions = Set.of(permissions);
        }

        @Override
        public void sendMessage(String message)
        {
            messages.add(message);
        }

        @Override
        public boolean hasPermission(String permission)
        {
            return permissions.contains(permission);
        }
    }

    @Test
    void registeredCommandsGetUsageAndAreFoundAndValidated()
    {
        // Each part of the usage is followed by a space, so the expected text ends in one.
        assertEquals("/horse speed {set/get} [Any whole number] ", register.GetCommand("speed").Usage);
        assertSame(register.GetCommand("speed"), register.GetCommand("SP"));
        Sender sender = new Sender("horse.speed");
        // The alias sp and the word SET still pass in another letter case, while five in the next
        // call fails the int level.
        assertTrue(register.ValidateCall(sender, new String[] {"sp", "SET", "5"}));
        assertFalse(register.ValidateCall(sender, new String[] {"speed", "set", "five"}));
    }

    @Test
    void helpListsAllowedCommandsSortedAndPermissionListHasEveryNode()
    {
        Sender sender = new Sender("horse.edit");
        // The sender holds only horse.edit, so help and speed are left out, and jump comes before
        // name: name order, not registration order.
        register.SendUserHelp(sender);
        assertEquals(List.of(border, register.SECTION_HEADER_COLOR + "Commands:", register.GetCommand("jump").HelpLine,
                register.GetCommand("name").HelpLine, border), sender.messages);

        sender.messages.clear();
        register.SendUserPermissionList(sender);
        String node = ChatColor.RESET + "Node: " + register.PERMISSION_NODE_COLOR;
        String commands = ChatColor.RESET + "  Commands: " + register.DESCRIPTION_COLOR;
        // Every node is listed even though the sender holds only horse.edit. Nodes with commands
        // come in node order, with each node's commands in registration order, then a blank line
        // and the command-less nodes.
        assertEquals(List.of(border, register.SECTION_HEADER_COLOR + "Permissions:",
                node + "horse.edit" + commands + "name, jump",
                node + "horse.help" + commands + "help",
                node + "horse.speed" + commands + "speed",
                "",
                node + "horse.bypass" + ChatColor.RESET + "  Description: " + register.DESCRIPTION_COLOR + "Ignores limits",
                border), sender.messages);
    }

    @Test
    void helpForSenderWithoutPermissionsSaysSo()
    {
        Sender sender = new Sender();
        register.SendUserHelp(sender);
        // Index 2 is the line after the border and the Commands header.
        assertEquals(ChatColor.RED + "You do not have permission to any commands", sender.messages.get(2));
    }

    @Test
    void inputIsValidatedAgainstItsType()
    {
        assertTrue(register.ValidateInputToType("42", "[type:int]"));
        assertFalse(register.ValidateInputToType("4.2", "[type:int]"));
        // Spaces around the input and around the type name are ignored, and Integer is accepted as
        // int.
        assertTrue(register.ValidateInputToType(" -7 ", "[type: Integer ]"));
        assertTrue(register.ValidateInputToType("4.2", "[type:double]"));
        assertFalse(register.ValidateInputToType("four", "[type:double]"));
        assertTrue(register.ValidateInputToType("TRUE", "[type:boolean]"));
        assertFalse(register.ValidateInputToType("yes", "[type:boolean]"));
        assertTrue(register.ValidateInputToType("any text", "[type:string]"));
        // A type name that is not handled, such as long, fails, and so does a placeholder without
        // type:.
        assertFalse(register.ValidateInputToType("42", "[type:long]"));
        assertFalse(register.ValidateInputToType("42", "[int]"));
    }

    @Test
    void callsWithoutArgumentsOrWithUnknownOrExtraArgumentsAreRefused()
    {
        Sender sender = new Sender("horse.speed", "horse.edit");
        assertFalse(register.ValidateCall(sender, new String[0]));
        assertFalse(register.ValidateCall(sender, new String[] {"fly"}));
        // jump takes one argument level, so a second argument is refused.
        assertFalse(register.ValidateCall(sender, new String[] {"jump", "1.5", "2"}));
    }

    @Test
    void tabCompletionOffersAllowedCommandsThenTheCommandsLevel()
    {
        MinecraftPluginShare plugin = new MinecraftPluginShare();
        // The constructor attaches its completer to the plugin's horse command, which getCommand
        // then returns as the same object.
        new CommandTabComplete(plugin, register, "horse");
        PluginCommand command = plugin.getCommand("horse");
        Sender speeder = new Sender("horse.speed");
        // The prefix S matches speed and its alias sp in another letter case, with the name first.
        assertEquals(List.of("speed", "sp"), command.getTabCompleter().onTabComplete(speeder, command, "horse", new String[] {"S"}));
        assertEquals(List.of("get"), command.getTabCompleter().onTabComplete(speeder, command, "horse", new String[] {"speed", "g"}));

        Sender editor = new Sender("horse.edit");
        // An empty prefix gives every command the sender may use, in registration order, unlike
        // the sorted help list.
        assertEquals(List.of("name", "jump"), command.getTabCompleter().onTabComplete(editor, command, "horse", new String[] {""}));
        // After jump only a typed level follows, so no words are offered and the result is null
        // rather than an empty list; a prefix with no match also gives null.
        assertNull(command.getTabCompleter().onTabComplete(editor, command, "horse", new String[] {"jump", ""}));
        assertNull(command.getTabCompleter().onTabComplete(editor, command, "horse", new String[] {"x"}));
    }
}
