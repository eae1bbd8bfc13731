// Stand-in for Forestry's TankRenderInfo (outside code, not served): what a screen draws of a tank.
package forestry.core.render;

import forestry.core.fluids.StandardTank;

import net.minecraftforge.fluids.FluidStack;

public class TankRenderInfo {
    private final FluidStack fluidStack;
    private final int capacity;

    public TankRenderInfo(StandardTank tank) {
        this.fluidStack = tank.getFluid().copy();
        this.capacity = tank.getCapacity();
    }

    public FluidStack getFluidStack() {
        return fluidStack;
    }

    public int getCapacity() {
        return capacity;
    }
}
