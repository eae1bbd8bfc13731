// Stand-in for Forestry's StandardTank (outside code, not served): one fluid up to a capacity.
package forestry.core.fluids;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class StandardTank {
    private final int capacity;
    private FluidStack fluid = FluidStack.EMPTY;

    /** The two flags say whether pipes may fill and drain it; the machine itself always may. */
    public StandardTank(int capacity, boolean canFill, boolean canDrain) {
        this.capacity = capacity;
    }

    public int getCapacity() {
        return capacity;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public void setFluid(FluidStack fluid) {
        this.fluid = fluid;
    }

    /** How much of the resource fits; EXECUTE puts it in. */
    public int fillInternal(FluidStack resource, IFluidHandler.FluidAction action) {
        if (resource.isEmpty() || (!fluid.isEmpty() && !fluid.isFluidEqual(resource))) {
            return 0;
        }
        int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
        if (action.execute() && filled > 0) {
            fluid = new FluidStack(resource.getFluid(), fluid.getAmount() + filled);
        }
        return filled;
    }

    public FluidStack drainInternal(FluidStack resource, IFluidHandler.FluidAction action) {
        if (fluid.isEmpty() || !fluid.isFluidEqual(resource)) {
            return FluidStack.EMPTY;
        }
        FluidStack drained = new FluidStack(fluid.getFluid(), Math.min(fluid.getAmount(), resource.getAmount()));
        if (action.execute()) {
            fluid = new FluidStack(fluid.getFluid(), fluid.getAmount() - drained.getAmount());
        }
        return drained;
    }
}
