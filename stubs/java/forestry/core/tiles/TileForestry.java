// Stand-in for Forestry's TileForestry (outside code, not served): a machine tile over its internal inventory, with errors, redstone, saving and streams.
package forestry.core.tiles;

import forestry.api.core.IErrorLogic;
import forestry.core.errors.ErrorLogic;
import forestry.core.inventory.InventoryAdapter;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class TileForestry extends BlockEntity implements WorldlyContainer, IFilterSlotDelegate, MenuProvider {
    private final ErrorLogic errorHandler = new ErrorLogic();
    private InventoryAdapter inventory = new InventoryAdapter(0, "Items");

    protected TileForestry(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void clientTick(Level level, BlockPos pos, BlockState state) {
    }

    public void serverTick(Level level, BlockPos pos, BlockState state) {
    }

    public IErrorLogic getErrorLogic() {
        return errorHandler;
    }

    public boolean isRedstoneActivated() {
        return f_58857_.m_46755_(f_58858_) > 0;
    }

    protected final void setInternalInventory(InventoryAdapter inventory) {
        this.inventory = inventory;
    }

    public InventoryAdapter getInternalInventory() {
        return inventory;
    }

    @Override
    public Component m_5446_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(m_58900_().m_60734_());
        return Component.m_237115_("block." + id.m_135827_() + "." + id.m_135815_());
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        inventory.write(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // This stub never calls super.load, so what Forge's BlockEntity.load reads back, such as
        // stored capabilities, is skipped; Forestry's tile calls super.load before reading its
        // inventory.
        inventory.read(tag);
    }

    /** What every client near the tile needs. */
    public void writeData(FriendlyByteBuf data) {
    }

    public void readData(FriendlyByteBuf data) {
    }

    /** What a player with the tile's menu open needs: here its errors. */
    public void writeGuiData(FriendlyByteBuf data) {
        errorHandler.writeData(data);
    }

    public void readGuiData(FriendlyByteBuf data) {
        errorHandler.readData(data);
    }

    @Override
    public int m_6643_() {
        return inventory.m_6643_();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return inventory.m_8020_(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        return inventory.m_7407_(slot, amount);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        inventory.m_6836_(slot, stack);
    }

    @Override
    public int m_6893_() {
        return inventory.m_6893_();
    }

    @Override
    public boolean canSlotAccept(int slotIndex, ItemStack stack) {
        return inventory.canSlotAccept(slotIndex, stack);
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        return inventory.m_7013_(slot, stack);
    }

    @Override
    public int[] m_7071_(Direction side) {
        return inventory.m_7071_(side);
    }

    @Override
    public boolean m_7155_(int slot, ItemStack stack, Direction side) {
        return inventory.m_7155_(slot, stack, side);
    }

    @Override
    public boolean m_7157_(int slot, ItemStack stack, Direction side) {
        return inventory.m_7157_(slot, stack, side);
    }
}
