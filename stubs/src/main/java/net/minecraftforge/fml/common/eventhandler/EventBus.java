// Forge 1.8 stand-in.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Calls each registered @SubscribeEvent method whose parameter the event is. */
public class EventBus
{
    private final List<Object[]> listeners = new ArrayList<Object[]>();

    public void register(Object target)
    {
        // Priority and receiveCanceled are ignored: listeners run in registration order.
        for (Method method : target.getClass().getMethods())
        {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(new Object[] { target, method });
        }
    }

    public boolean post(Event event)
    {
        for (Object[] listener : new ArrayList<Object[]>(listeners))
        {
            Method method = (Method)listener[1];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try
            {
                method.invoke(listener[0], event);
            }
            catch (InvocationTargetException e)
            {
                throw new RuntimeException(e.getCause());
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
        }
        // Always false; Forge returns whether the event was cancelled.
        return false;
    }
}
