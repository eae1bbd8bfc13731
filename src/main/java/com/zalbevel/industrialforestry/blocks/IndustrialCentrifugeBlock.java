/*
 * Ties IndustrialMachineBlock to the centrifuge block entity type; it adds no behaviour of its
 * own.
 */
package com.zalbevel.industrialforestry.blocks;

import com.zalbevel.industrialforestry.registry.ModBlockEntities;

public class IndustrialCentrifugeBlock extends IndustrialMachineBlock {
    public IndustrialCentrifugeBlock() {
        super(ModBlockEntities.INDUSTRIAL_CENTRIFUGE);
    }
}
