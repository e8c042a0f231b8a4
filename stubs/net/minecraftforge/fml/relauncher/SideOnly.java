// Plain stand-in for Forge's SideOnly (Forge provides the real one): the stand-in runs both sides in one program and strips nothing.
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retention is CLASS here; Forge's SideOnly has RUNTIME.
 */
@Retention(RetentionPolicy.CLASS)
public @interface SideOnly
{
	Side value();
}
