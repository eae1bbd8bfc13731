// Stand-in for Forestry's TilePowered (outside code, not served): a tile with an energy store, offered as the Forge energy capability.
package forestry.core.tiles;

import forestry.energy.ForestryEnergyStorage;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

public abstract class TilePowered extends TileForestry {
    private final ForestryEnergyStorage energyManager;
    private final LazyOptional<IEnergyStorage> energyCapability;

    protected TilePowered(BlockEntityType<?> type, BlockPos pos, BlockState state, int maxTransfer, int capacity) {
        super(type, pos, state);
        this.energyManager = new ForestryEnergyStorage(maxTransfer, capacity);
        this.energyCapability = LazyOptional.of(() -> energyManager);
    }

    public ForestryEnergyStorage getEnergyManager() {
        return energyManager;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return capability == ForgeCapabilities.ENERGY ? energyCapability.cast() : super.getCapability(capability, side);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Energy", energyManager.getEnergyStored());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        energyManager.setEnergyStored(tag.m_128451_("Energy"));
    }

    @Override
    public void writeGuiData(FriendlyByteBuf data) {
        super.writeGuiData(data);
        data.m_130130_(energyManager.getEnergyStored());
    }

    @Override
    public void readGuiData(FriendlyByteBuf data) {
        super.readGuiData(data);
        energyManager.setEnergyStored(data.m_130242_());
    }
}
