// Plain stand-in for Forge's EventBus (Forge provides the real one): hands each event to the @SubscribeEvent methods that take its
// class or a superclass of it, in the order registered. Handlers may register or unregister while an event is posted.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final List<Listener> listeners = new ArrayList<>();

	/** An object: its instance handlers; a Class: its static ones. */
	public void register(Object target)
	{
		boolean isClass = target instanceof Class;
		for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods())
		{
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass)
			{
				listeners.add(new Listener(target, method));
			}
		}
	}

	public void unregister(Object target)
	{
		listeners.removeIf(listener -> listener.target == target);
	}

	/** True when a handler cancelled the event. */
	public boolean post(Event event)
	{
		for (Listener listener : new ArrayList<>(listeners))
		{
			if (listener.eventType.isInstance(event) && (event.getGenericType() == null || event.getGenericType().equals(listener.genericType)))
			{
				listener.invoke(event);
			}
		}
		return event.isCanceled();
	}

	private static class Listener
	{
		final Object target;
		final Method method;
		final Class<?> eventType;
		final Type genericType;

		Listener(Object target, Method method)
		{
			this.target = target;
			this.method = method;
			eventType = method.getParameterTypes()[0];
			Type parameter = method.getGenericParameterTypes()[0];
			genericType = parameter instanceof ParameterizedType ? ((ParameterizedType) parameter).getActualTypeArguments()[0] : null;
		}

		void invoke(Event event)
		{
			try
			{
				method.invoke(target instanceof Class ? null : target, event);
			}
			catch (InvocationTargetException e)
			{
				throw new RuntimeException(e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}
}
