// Stand-in for Forestry's BeeLifeStage (outside code, not served).
package forestry.api.apiculture.genetics;

public enum BeeLifeStage {
    DRONE, PRINCESS, QUEEN, LARVAE
}
