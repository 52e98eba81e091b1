/*
 * Holds a permission node and description listed without a command.
 */
package Share.Commands;

public class RegisteredPermission
{
    public String permissionNode;
    public String permissionDescription;
}
