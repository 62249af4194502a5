/*
 * Every matching subscriber is called on the main thread: at once when the post comes from that
 * thread, and through a Handler otherwise. AndroidEventBus instead follows the thread mode set on
 * each @Subscriber.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidEventBus's org.simple.eventbus.EventBus (not served here): a small working
 * tag bus. register scans the object's class hierarchy for @Subscriber methods, post calls every
 * registered method whose tag matches and whose single parameter accepts the event, on the main
 * thread.
 */
public class EventBus {
	private static final EventBus sDefault = new EventBus();

	private final List<Subscription> mSubscriptions = new ArrayList<Subscription>();

	public static EventBus getDefault() {
		return sDefault;
	}

	public void register(Object subscriber) {
		synchronized (mSubscriptions) {
			for (Subscription s : mSubscriptions) {
				if (s.subscriber == subscriber) {
					return; // already registered
				}
			}
			for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
				String name = c.getName();
				if (name.startsWith("java.") || name.startsWith("android.")) {
					break; // framework classes carry no @Subscriber methods
				}
				for (Method method : c.getDeclaredMethods()) {
					Subscriber annotation = method.getAnnotation(Subscriber.class);
					if (annotation == null || method.getParameterTypes().length != 1) {
						continue;
					}
					method.setAccessible(true);
					mSubscriptions.add(new Subscription(subscriber, method, annotation.tag()));
				}
			}
		}
	}

	public void unregister(Object subscriber) {
		synchronized (mSubscriptions) {
			for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
				if (mSubscriptions.get(i).subscriber == subscriber) {
					mSubscriptions.remove(i);
				}
			}
		}
	}

	public void post(Object event, String tag) {
		final List<Subscription> targets = new ArrayList<Subscription>();
		synchronized (mSubscriptions) {
			for (Subscription s : mSubscriptions) {
				if (s.tag.equals(tag) && s.accepts(event)) {
					targets.add(s);
				}
			}
		}
		for (final Subscription s : targets) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				s.invoke(event);
			} else {
				final Object e = event;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						s.invoke(e);
					}
				});
			}
		}
	}

	private static class Subscription {
		final Object subscriber;
		final Method method;
		final String tag;
		final Class<?> paramType;

		Subscription(Object subscriber, Method method, String tag) {
			this.subscriber = subscriber;
			this.method = method;
			this.tag = tag;
			this.paramType = method.getParameterTypes()[0];
		}

		boolean accepts(Object event) {
			return paramType.isInstance(event);
		}

		void invoke(Object event) {
			try {
				method.invoke(subscriber, event);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error) {
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			}
		}
	}
}
