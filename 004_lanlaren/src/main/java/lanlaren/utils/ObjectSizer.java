/*
 * Accumulates, across calls to measure, the deep size of object graphs from the agent's
 * Instrumentation, the highest used heap seen, and the time spent sizing. The totals are static
 * and shared by every caller until reset clears them.
 */
package lanlaren.utils;

import java.lang.instrument.Instrumentation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.Stack;

import lanlaren.agent.InstrumentationHolder;

/**
 * Descobre o tamanho de um determinado objeto além
 * de calcular o uso máximo de memória durante uma
 * execução.
 * 
 */
public class ObjectSizer
{
   private static long totalSize;
   private static long peakMemory;
   private static long totalTime;
   
   public static void reset()
   {
      totalSize = 0;
      peakMemory = 0;
      totalTime = 0;   
   }
   /**
    * Size is added only when an agent supplied Instrumentation; heap use is sampled on every call
    * as total minus free memory.
    */
   public static void measure(final Object obj)
   {
      Instrumentation inst = InstrumentationHolder.getInstrumentation();
      if ( inst != null )
      {
         totalSize += sizeOf(inst, obj);
      }
      
      long currentMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
      // Peak is the maximum over samples, e.g. samples of 40MB, 55MB and 50MB leave 55MB.
      peakMemory = ( currentMemory > peakMemory ) ? currentMemory : peakMemory;
   }
   public static long getTotalSize()
   {
      return totalSize;
   }
   
   public static long getPeakMemory()
   {
      return peakMemory;
   }
   public static long getTotalTime()
   {
      return totalTime;
   }
   /**
    * Walks the graph depth-first with an explicit stack rather than recursion, summing the shallow
    * size of each reachable object once, following array elements and non-static reference fields.
    */
   private static long sizeOf(final Instrumentation inst, final Object root)
   {
      long initialTime = System.currentTimeMillis();

      final Stack<Object> stack = new Stack<Object>();
      stack.push(root);

      long result = 0;
      // objects are told apart by identity: equal objects each take their own room
      final Set<Object> visited = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
      while (!stack.isEmpty())
      {
         final Object current = stack.pop();
         // add returns false for an object already sized, so cycles and shared references are
         // counted once.
         if (visited.add(current))
         {
            result += inst.getObjectSize(current);
            Class<?> clazz = current.getClass();
            
            Class<?> componentClass = clazz.getComponentType();
            
            // Only reference arrays are walked; the contents of primitive arrays are already in
            // their shallow size.
            if(componentClass != null && !componentClass.isPrimitive())
            {
            	Object [] array = (Object[])current;
            	
            	for(Object obj : array)
            	{
            		if(obj != null)
            			stack.push(obj);
            	}            		
            }
            

            // getDeclaredFields returns only the fields of one class, so the loop climbs the
            // superclass chain to reach inherited fields.
            while (clazz != null)
            {
               final Field fields[] = clazz.getDeclaredFields();
               for (final Field field : fields)
               {
                  if ((field.getModifiers() & Modifier.STATIC) == 0)
                  {
                     // Primitive fields are part of the shallow size, so only references are
                     // followed.
                     if (!field.getType().isPrimitive())
                     {
                        if (!field.isAccessible())
                        {
                           field.setAccessible(true);
                        }
                        try
                        {
                           final Object fieldValue = field.get(current);
                           if (fieldValue != null)
                           {
                              stack.push(fieldValue);
                           }
                        }
                        catch (final IllegalAccessException ex)
                        {
                           /*
                            * Já foi tratado no caso do field.setAccessible(true).
                            */
                           throw new InternalError("Couldn't read " + field);
                        }
                     }
                  }
               }
               clazz = clazz.getSuperclass();
            }
         }
      }
      
      long finalTime = System.currentTimeMillis();
      // Only the time spent walking is added to the running total.
      totalTime += ( finalTime - initialTime );
      return result;
   }              
   
}
