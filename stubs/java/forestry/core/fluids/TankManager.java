// Stand-in for Forestry's TankManager (outside code, not served): a tile's tanks, saved, synced and drained together.
package forestry.core.fluids;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class TankManager implements IFluidHandler {
    private final List<StandardTank> tanks;

    /**
     * The tile argument is ignored in this stub, whereas Forestry's TankManager keeps the tile it
     * is given.
     */
    public TankManager(Object tile, StandardTank... tanks) {
        this.tanks = List.of(tanks);
    }

    public void write(CompoundTag data) {
        ListTag list = new ListTag();
        tanks.forEach(tank -> list.add(tank.getFluid().writeToNBT(new CompoundTag())));
        data.m_128365_("tanks", list);
    }

    public void read(CompoundTag data) {
        ListTag list = data.m_128437_("tanks", 10);
        for (int i = 0; i < tanks.size() && i < list.size(); i++) {
            tanks.get(i).setFluid(FluidStack.loadFluidStackFromNBT(list.m_128728_(i)));
        }
    }

    public void writeData(FriendlyByteBuf data) {
        for (StandardTank tank : tanks) {
            FluidStack fluid = tank.getFluid();
            data.writeBoolean(!fluid.isEmpty());
            if (!fluid.isEmpty()) {
                data.m_130070_(ForgeRegistries.FLUIDS.getKey(fluid.getFluid()).toString());
                data.m_130130_(fluid.getAmount());
            }
        }
    }

    public void readData(FriendlyByteBuf data) {
        for (StandardTank tank : tanks) {
            tank.setFluid(data.readBoolean()
                    ? new FluidStack(ForgeRegistries.FLUIDS.getValue(new ResourceLocation(data.m_130277_())), data.m_130242_())
                    : FluidStack.EMPTY);
        }
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        for (StandardTank tank : tanks) {
            FluidStack drained = tank.drainInternal(resource, action);
            if (!drained.isEmpty()) {
                return drained;
            }
        }
        return FluidStack.EMPTY;
    }
}
