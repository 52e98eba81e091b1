package Share.Commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.java.JavaPlugin;

//Handles tab completing the commands for hooked functions.
public class CommandTabComplete implements TabCompleter
{
    private CommandRegister cmdRegister;
    /**
     * getCommand returns null when primaryCommandName is not declared in plugin.yml, so the
     * command must be declared there.
     */
    public CommandTabComplete(JavaPlugin plugin, CommandRegister register, String primaryCommandName)
    {
        this.cmdRegister = register;
        plugin.getCommand(primaryCommandName).setTabCompleter(this);
    }

    /*
    Picks the list of candidates for the argument currently being typed (commands for the first argument, sub-commands for later ones),
    then keeps the candidates that start with what has been typed so far.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args)
    {
        List<String> results = new ArrayList<String>();
        List<String> possibleCommands = null;

        if(args.length <= 0)
        {
            return null;
        }
        else if(args.length == 1)
        {
            possibleCommands = cmdRegister.GetCommandList(sender);
        }
        else
        {
            // The level is the position of the word being typed: args ["set", "sp"] asks for level
            // 1.
            possibleCommands = this.cmdRegister.GetSubCommandsForLevel(sender, args[0], args.length - 1);
        }

        if(possibleCommands != null && possibleCommands.size() > 0)
        {
            for (String possibleCommand : possibleCommands)
            {
                //If a free text type, skip it.
                if (possibleCommand.startsWith("[type:"))
                    continue;

                // Case-insensitive prefix match; an empty last argument matches every candidate.
                if (possibleCommand.toLowerCase().startsWith(args[args.length - 1].toLowerCase()))
                    results.add(possibleCommand);
            }
        }
        // Returning null rather than an empty list lets Bukkit fall back to its default
        // suggestions.
        if(results.size() > 0)
        {
            return results;
        }
        else
        {
            return null;
        }

    }
}
