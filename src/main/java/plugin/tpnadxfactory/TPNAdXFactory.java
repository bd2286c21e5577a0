/*
 * Creates a new TPNAdX on every call; nothing is shared or cached.
 */
package plugin.tpnadxfactory;

public class TPNAdXFactory
{
    public TPNAdX createNetwork() {
        return new TPNAdX();
    }
}
