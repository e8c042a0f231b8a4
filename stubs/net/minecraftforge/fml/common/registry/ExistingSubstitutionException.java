// Plain stand-in for Forge's ExistingSubstitutionException (Forge provides the real one): a name that already has a substitute.
package net.minecraftforge.fml.common.registry;

public class ExistingSubstitutionException extends Exception
{
	public ExistingSubstitutionException(String name)
	{
		super(name + " already has a substitute");
	}
}
