// Plain stand-in for Minecraft's SoundEvents (the game provides the real one).
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents
{
	public static final SoundEvent field_187791_eX = new SoundEvent(new ResourceLocation("entity.endermen.teleport"));
	public static final SoundEvent field_187739_dZ = new SoundEvent(new ResourceLocation("entity.generic.eat"));
}
