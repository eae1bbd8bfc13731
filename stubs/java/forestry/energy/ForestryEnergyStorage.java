// Stand-in for Forestry's ForestryEnergyStorage (outside code, not served): received and handed out at the machine's transfer rate.
package forestry.energy;

import net.minecraftforge.energy.EnergyStorage;

public class ForestryEnergyStorage extends EnergyStorage {
    public ForestryEnergyStorage(int maxTransfer, int capacity) {
        super(capacity, maxTransfer, maxTransfer);
    }

    public void setEnergyStored(int energy) {
        this.energy = Math.max(0, Math.min(capacity, energy));
    }

    /** The machine's own use, which no transfer rate limits: all of the amount or nothing. */
    public boolean drainEnergy(int amount) {
        if (energy < amount) {
            return false;
        }
        energy -= amount;
        return true;
    }
}
