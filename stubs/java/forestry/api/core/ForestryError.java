// Stand-in for Forestry's ForestryError (outside code, not served): the conditions a machine can report.
package forestry.api.core;

public enum ForestryError {
    DISABLED_BY_REDSTONE, NO_POWER, NO_RESOURCE, NO_RECIPE, NO_SPACE_INVENTORY, NO_SPACE_TANK
}
