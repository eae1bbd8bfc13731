// Stand-in for Forge's ForgeCapabilities (host; not served).
package net.minecraftforge.common.capabilities;

import net.minecraftforge.energy.IEnergyStorage;

public class ForgeCapabilities {
    public static final Capability<IEnergyStorage> ENERGY = new Capability<>("forge:energy");
}
