// Stand-in for Forestry's EnergyHelper (outside code, not served).
package forestry.energy;

public class EnergyHelper {
    /** Forestry's energy difficulty setting, at its default. */
    private static final float ENERGY_DIFFICULTY_MULTIPLIER = 1.0F;

    /** One step of a cycle draws its share of the cycle's energy, or nothing when there is not enough. */
    public static boolean consumeEnergyToDoWork(ForestryEnergyStorage energyStorage, int ticksPerWorkCycle, int energyPerWorkCycle) {
        return energyStorage.drainEnergy(energyPerWorkCycle / ticksPerWorkCycle);
    }

    public static int scaleForDifficulty(int energy) {
        return Math.round(energy * ENERGY_DIFFICULTY_MULTIPLIER);
    }
}
