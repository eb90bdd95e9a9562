/*
 * Publish/subscribe bus keyed by event name and built on concurrent collections. Subscribe appends
 * a listener to that name's queue, emit calls the queued listeners in insertion order with the
 * given arguments, and unsubscribe removes the first match. One-shot listeners are wrapped so that
 * they remove themselves before they run.
 */
package eventbus;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EventBus {
   /**
    * Maps each event name to a ConcurrentLinkedQueue of listeners. A queue is created on first
    * subscribe and is kept even after it becomes empty.
    */
   public final ConcurrentHashMap listeners = new ConcurrentHashMap();

   public EventBus emit(String str, Object... objArr) {
      // Emitting a name that has no queue does nothing. The weakly consistent iterator lets
      // listeners subscribe or unsubscribe during the loop without a
      // ConcurrentModificationException.
      ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue)this.listeners.get(str);
      if (queue != null) {
         Iterator iterator = queue.iterator();
         while (iterator.hasNext()) {
            ((Listener)iterator.next()).call(objArr);
         }
      }
      return this;
   }

   public final void unsubscribe(String str, Listener listener) {
      ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue)this.listeners.get(str);
      if (queue != null) {
         Iterator it = queue.iterator();
         while (it.hasNext()) {
            Listener registered = (Listener)it.next();
            // A one-shot wrapper matches the listener it wraps.
            if (listener.equals(registered) || ((registered instanceof OnceListener) && listener.equals(((OnceListener)registered).listener))) {
               // Only the first match is removed, so a listener that was subscribed twice needs
               // two calls to go away.
               it.remove();
               return;
            }
         }
      }
   }

   public final void subscribe(String str, Listener listener) {
      ConcurrentHashMap concurrentHashMap = this.listeners;
      ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue)concurrentHashMap.get(str);
      if (queue == null) {
         queue = new ConcurrentLinkedQueue();
         // putIfAbsent settles a race in which two threads create a queue for the same name. The
         // loser adopts the winner's queue, so neither listener is lost.
         ConcurrentLinkedQueue existing = (ConcurrentLinkedQueue)concurrentHashMap.putIfAbsent(str, queue);
         if (existing != null) {
            queue = existing;
         }
      }
      // Duplicates are allowed, so a listener added twice is called twice per emit.
      queue.add(listener);
   }

   public final void subscribeOnce(String str, Listener listener) {
      subscribe(str, new OnceListener(str, listener));
   }

   public interface Listener {
      void call(Object... objArr);
   }

   public final class OnceListener implements Listener {

      public final String eventName;

      public final Listener listener;

      public OnceListener(String str, Listener listener) {
         this.eventName = str;
         this.listener = listener;
      }

      @Override  // eventbus.EventBus$Listener
      public final void call(Object... objArr) {
         // Removal comes first, so an emit of the same event from inside the listener does not
         // call it again. If the listener throws, it has still been removed.
         unsubscribe(eventName, this);
         listener.call(objArr);
      }
   }
}
