/*
 * Ties IndustrialMachineBlock to the squeezer block entity type; it adds no behaviour of its own.
 */
package com.zalbevel.industrialforestry.blocks;

import com.zalbevel.industrialforestry.registry.ModBlockEntities;

public class IndustrialSqueezerBlock extends IndustrialMachineBlock {
    public IndustrialSqueezerBlock() {
        super(ModBlockEntities.INDUSTRIAL_SQUEEZER);
    }
}
