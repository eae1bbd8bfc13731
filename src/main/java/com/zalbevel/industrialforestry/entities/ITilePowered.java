/*
 * Exposes a powered machine's energy use per tick and its speed, power and chance multipliers.
 */
package com.zalbevel.industrialforestry.entities;

public interface ITilePowered {
    int getRFPerTick();

    float getSpeedMultiplier();

    float getPowerMultiplier();

    float getChanceMultiplier();
}
