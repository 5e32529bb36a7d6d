/*
 * Turns objects into bytes on a class_2540 buffer and back by reflection, so packet classes need
 * no hand-written codec. encode and decode walk the same record components or sorted field list,
 * and pass each value with its declared generic type to encodeValue or decodeValue. Those two pick
 * a wire format by type and recurse into arrays, collections, maps and nested objects. No state is
 * shared; the two directions stay in step only because each makes the same type decisions in the
 * same order, so a change to one branch of encodeValue must be mirrored in decodeValue. Exceptions
 * raised inside encode and decode are rethrown as RuntimeException naming the class being handled.
 */
package me.telnero.catoapi.network.internal;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.RecordComponent;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.telnero.catoapi.network.annotation.PacketField;
import me.telnero.catoapi.utils.CatoResourceLocation;

import net.minecraft.class_2540;

/**
 * Reflection-based {@link net.minecraft.class_2540} packet serializer.
 * Records are read through their {@code RecordComponent} accessors and rebuilt through their
 * canonical constructor; other classes are read field by field and instantiated through a
 * no-arg constructor or, if none exists, through {@code Unsafe}.
 *
 * <ul>
 *   <li><b>Generic types:</b> element, key and value types of {@link java.util.List},
 *       {@link java.util.Set} and {@link java.util.Map} are taken from
 *       {@link java.lang.reflect.ParameterizedType} when available.</li>
 *   <li><b>Nullability:</b> every non-primitive value is preceded by a boolean flag
 *       ({@code buf.writeBoolean}/{@code buf.readBoolean}) telling whether it is present.</li>
 *   <li><b>Field ordering:</b> fields are sorted by {@link PacketField#order()} (unannotated
 *       fields last), then by name.</li>
 * </ul>
 */
public class PacketSerializer {

	/**
	 * Writes every component or packet field of the given object to the buffer in order.
	 * Does nothing if the packet is {@code null}.
	 *
	 * @param buf    Target buffer.
	 * @param packet Instance holding the packet data.
	 * @param <T>    Packet type.
	 */
	public static <T> void encode(class_2540 buf, T packet) {
		// A null packet writes zero bytes and no presence flag, unlike a null nested object, which
		// writes a false flag; the reader cannot tell a skipped top-level packet apart.
		if (packet == null) return;
		Class<?> clazz = packet.getClass();
		try {
			if (clazz.isRecord()) {
				// Components come back in declaration order, the same order decode uses both for
				// reading and for the canonical constructor's parameter list.
				RecordComponent[] components = clazz.getRecordComponents();
				for (RecordComponent component : components) {
					component.getAccessor().setAccessible(true);
					Object val = component.getAccessor().invoke(packet);

					// The declared generic type, not the runtime class, picks the format, so a
					// List<String> component passes String down to its elements.
					encodeValue(buf, val, component.getGenericType());
				}
			} else {
				List<Field> fields = getPacketFields(clazz);
				for (Field field : fields) {
					field.setAccessible(true);
					Object val = field.get(packet);

					encodeValue(buf, val, field.getGenericType());
				}
			}
		} catch (Exception e) {
			// A failure in a nested value is wrapped again at each encode level, so the cause
			// chain lists the class names from outermost to innermost.
			throw new RuntimeException("Error encoding packet: " + clazz.getName(), e);
		}
	}

	/**
	 * Reads an instance of the given class from the buffer, in the same order used by
	 * {@link #encode(class_2540, Object)}.
	 *
	 * @param buf   Source buffer.
	 * @param clazz Target class.
	 * @param <T>   Packet type.
	 * @return The decoded instance.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T decode(class_2540 buf, Class<T> clazz) {
		try {
			if (clazz.isRecord()) {
				RecordComponent[] components = clazz.getRecordComponents();
				Object[] args = new Object[components.length];
				// Component types in declaration order form the canonical constructor's signature,
				// which lets getDeclaredConstructor find it without parameter names.
				Class<?>[] paramTypes = new Class[components.length];
				for (int i = 0; i < components.length; i++) {
					paramTypes[i] = components[i].getType();
					// Every value is decoded before construction because a record's fields can
					// only be set through its constructor.
					args[i] = decodeValue(buf, components[i].getGenericType());
				}

				java.lang.reflect.Constructor<T> constructor =
						clazz.getDeclaredConstructor(paramTypes);
				constructor.setAccessible(true);
				return constructor.newInstance(args);
			} else {
				// The instance exists before any field is read; transient fields, which are not in
				// the packet field list, keep whatever the constructor set, or zero and null when
				// no constructor ran.
				T instance = createInstance(clazz);

				List<Field> fields = getPacketFields(clazz);
				for (Field field : fields) {
					field.setAccessible(true);
					// Values come back boxed and Field.set unboxes them for primitive fields;
					// decodeValue returns null only for flagged types, so a primitive field never
					// receives null.
					Object val = decodeValue(buf, field.getGenericType());
					field.set(instance, val);
				}
				return instance;
			}
		} catch (Exception e) {
			throw new RuntimeException("Error decoding packet: " + clazz.getName(), e);
		}
	}

	private static <T> T createInstance(Class<T> clazz) throws Exception {
		try {
			java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (NoSuchMethodException e) {
			// No no-arg constructor: allocate without running any constructor
			java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
			return (T) unsafe.allocateInstance(clazz);
		}
	}

	/**
	 * Gathers instance fields that are neither static, transient nor synthetic, from the class up
	 * through its superclasses, stopping before Object; the compiler-added reference an inner
	 * class holds to its enclosing instance is synthetic and so left out.
	 */
	private static List<Field> getPacketFields(Class<?> clazz) {
		List<Field> fields = new ArrayList<>();
		Class<?> current = clazz;
		while (current != null && current != Object.class) {
			for (Field f : current.getDeclaredFields()) {
				int modifiers = f.getModifiers();
				if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !f.isSynthetic()) {
					fields.add(f);
				}
			}
			current = current.getSuperclass();
		}

		// Example: b with order 1, c with order 0 and unannotated a sort to c, b, a, since
		// unannotated fields share Integer.MAX_VALUE and fall back to name order. Same-named
		// fields from a class and a superclass compare equal and, as List.sort is stable, keep
		// subclass-first order.
		fields.sort((f1, f2) -> {
			PacketField a1 = f1.getAnnotation(PacketField.class);
			PacketField a2 = f2.getAnnotation(PacketField.class);
			int o1 = (a1 != null) ? a1.order() : Integer.MAX_VALUE;
			int o2 = (a2 != null) ? a2.order() : Integer.MAX_VALUE;
			if (o1 != o2) return Integer.compare(o1, o2);
			return f1.getName().compareTo(f2.getName());
		});

		return fields;
	}

	/**
	 * Only plain classes and parameterized types are accepted; a wildcard, type variable or
	 * generic array type ends in IllegalArgumentException.
	 */
	private static Class<?> getRawClass(Type type) {
		if (type instanceof Class<?>) {
			return (Class<?>) type;
		} else if (type instanceof ParameterizedType) {
			return (Class<?>) ((ParameterizedType) type).getRawType();
		}
		throw new IllegalArgumentException("Unknown type structure: " + type);
	}

	/**
	 * Exactly the eight Java primitives, which are written without a presence flag: an int field
	 * costs 4 bytes, an Integer field 5.
	 */
	private static boolean isPrimitiveType(Class<?> rawType) {
		return rawType == int.class ||
				rawType == long.class ||
				rawType == float.class ||
				rawType == double.class ||
				rawType == boolean.class ||
				rawType == byte.class ||
				rawType == short.class ||
				rawType == char.class;
	}

	/**
	 * Picks which remaining classes are serialized recursively as nested objects: concrete,
	 * non-enum, non-array classes outside the java., javax. and net.minecraft. packages. Other
	 * classes not matched by an explicit branch end in "Unsupported type".
	 */
	private static boolean isCustomObjectClass(Class<?> rawType) {
		return !rawType.isPrimitive() &&
				!rawType.isArray() &&
				!rawType.isEnum() &&
				!rawType.isInterface() &&
				!Modifier.isAbstract(rawType.getModifiers()) &&
				!rawType.getName().startsWith("java.") &&
				!rawType.getName().startsWith("javax.") &&
				!rawType.getName().startsWith("net.minecraft.");
	}

	/**
	 * Writes one value in the format chosen by its declared type; decodeValue tests the same types
	 * in the same order.
	 */
	private static void encodeValue(class_2540 buf, Object value, Type genericType) {
		if (value == null) {
			buf.writeBoolean(false);
			return;
		}

		Class<?> rawType = getRawClass(genericType);

		// Declared primitive types skip the flag because such a field cannot hold null, and
		// decodeValue skips reading it by the same test.
		if (!isPrimitiveType(rawType)) {
			buf.writeBoolean(true);
		}

		if (rawType == int.class || rawType == Integer.class) {
			buf.writeInt((int) value);
		} else if (rawType == long.class || rawType == Long.class) {
			buf.writeLong((long) value);
		} else if (rawType == float.class || rawType == Float.class) {
			buf.writeFloat((float) value);
		} else if (rawType == double.class || rawType == Double.class) {
			buf.writeDouble((double) value);
		} else if (rawType == boolean.class || rawType == Boolean.class) {
			buf.writeBoolean((boolean) value);
		} else if (rawType == byte.class || rawType == Byte.class) {
			buf.writeByte((byte) value);
		} else if (rawType == short.class || rawType == Short.class) {
			buf.writeShort((short) value);
		} else if (rawType == char.class || rawType == Character.class) {
			buf.writeChar((char) value);
		} else if (rawType == String.class) {
			buf.method_10814((String) value);
		} else if (rawType == java.util.UUID.class) {
			buf.method_10797((java.util.UUID) value);
		} else if (rawType == net.minecraft.class_2338.class) {
			buf.method_10807((net.minecraft.class_2338) value);
		} else if (rawType == net.minecraft.class_243.class) {
			buf.method_52955((net.minecraft.class_243) value);
		} else if (rawType == CatoResourceLocation.class) {
			// Written as its string form and rebuilt with CatoResourceLocation.parse, so the round
			// trip holds as long as parse accepts what toString produces.
			buf.method_10814(value.toString());
		} else if (rawType == net.minecraft.class_2960.class) {
			buf.method_10812((net.minecraft.class_2960) value);
		} else if (rawType == net.minecraft.class_1799.class) {
			// class_1799 values go through a class_9129: the given buffer is reused when it
			// already is one, otherwise it is wrapped with a value built from
			// class_7923.field_41167. decodeValue does the same before reading.
			net.minecraft.class_9129 regBuf =
					(buf instanceof net.minecraft.class_9129)
							? (net.minecraft.class_9129) buf
							: new net.minecraft.class_9129(buf,
							net.minecraft.class_5455.method_40302(net.minecraft.class_7923.field_41167));
			net.minecraft.class_1799.field_49268.method_56425(regBuf, (net.minecraft.class_1799) value);
		} else if (rawType == net.minecraft.class_2487.class) {
			buf.method_10794((net.minecraft.class_2487) value);
		} else if (rawType.isArray()) {
			// byte[] uses the buffer's own byte-array method; other arrays write an int length,
			// then each element by component type, so String[]{"a", null} writes 2, true, "a",
			// false.
			if (rawType == byte[].class) {
				buf.method_10813((byte[]) value);
			} else {
				int length = Array.getLength(value);
				buf.writeInt(length);
				Class<?> componentType = rawType.getComponentType();
				for (int i = 0; i < length; i++) {
					encodeValue(buf, Array.get(value, i), componentType);
				}
			}
		} else if (Enum.class.isAssignableFrom(rawType)) {
			buf.method_10817((Enum<?>) value);
		} else if (List.class.isAssignableFrom(rawType) || Set.class.isAssignableFrom(rawType)) {
			Collection<?> collection = (Collection<?>) value;
			buf.writeInt(collection.size());
			Type elementType = Object.class;
			if (genericType instanceof ParameterizedType) {
				Type[] args = ((ParameterizedType) genericType).getActualTypeArguments();
				if (args.length > 0) elementType = args[0];
			}
			for (Object item : collection) {
				encodeValue(buf, item, elementType);
			}
		} else if (Map.class.isAssignableFrom(rawType)) {
			Map<?, ?> map = (Map<?, ?>) value;
			buf.writeInt(map.size());
			Type keyType = Object.class;
			Type valType = Object.class;
			if (genericType instanceof ParameterizedType) {
				Type[] args = ((ParameterizedType) genericType).getActualTypeArguments();
				if (args.length > 0) keyType = args[0];
				if (args.length > 1) valType = args[1];
			}
			// Each entry writes its key, then its value, in the map's iteration order; both carry
			// their own presence flag when their types are not primitive.
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				encodeValue(buf, entry.getKey(), keyType);
				encodeValue(buf, entry.getValue(), valType);
			}
		} else if (rawType.isRecord() || isCustomObjectClass(rawType)) {
			encode(buf, value);
		} else {
			throw new IllegalArgumentException("Unsupported type: " + rawType.getName());
		}
	}

	/**
	 * Rejects negative counts and counts larger than the bytes left, so a damaged length such as
	 * 1000000 with 20 readable bytes fails before any array or list is sized from it.
	 */
	private static int readCount(class_2540 buf) {
		int count = buf.readInt();
		if (count < 0 || count > buf.readableBytes()) {
			throw new IllegalArgumentException("Invalid element count: " + count);
		}
		return count;
	}

	/**
	 * Returns the fallback when the declared type is an interface, abstract, or a supertype of the
	 * fallback (List, ArrayList); otherwise builds the declared concrete class, such as
	 * LinkedList, through its no-arg constructor.
	 */
	@SuppressWarnings("unchecked")
	private static <C> C newContainer(Class<?> rawType, C fallback) {
		if (rawType.isInstance(fallback) || rawType.isInterface() || Modifier.isAbstract(rawType.getModifiers())) {
			return fallback;
		}
		try {
			java.lang.reflect.Constructor<?> constructor = rawType.getDeclaredConstructor();
			constructor.setAccessible(true);
			return (C) constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot instantiate: " + rawType.getName(), e);
		}
	}

	/**
	 * Reverses encodeValue: the declared type chooses the branch, and a flag is read only for
	 * non-primitive types, exactly where encodeValue wrote one.
	 */
	private static Object decodeValue(class_2540 buf, Type genericType) {
		Class<?> rawType = getRawClass(genericType);

		if (!isPrimitiveType(rawType)) {
			boolean isPresent = buf.readBoolean();
			if (!isPresent) return null;
		}

		if (rawType == int.class || rawType == Integer.class) {
			return buf.readInt();
		} else if (rawType == long.class || rawType == Long.class) {
			return buf.readLong();
		} else if (rawType == float.class || rawType == Float.class) {
			return buf.readFloat();
		} else if (rawType == double.class || rawType == Double.class) {
			return buf.readDouble();
		} else if (rawType == boolean.class || rawType == Boolean.class) {
			return buf.readBoolean();
		} else if (rawType == byte.class || rawType == Byte.class) {
			return buf.readByte();
		} else if (rawType == short.class || rawType == Short.class) {
			return buf.readShort();
		} else if (rawType == char.class || rawType == Character.class) {
			return buf.readChar();
		} else if (rawType == String.class) {
			return buf.method_19772();
		} else if (rawType == java.util.UUID.class) {
			return buf.method_10790();
		} else if (rawType == net.minecraft.class_2338.class) {
			return buf.method_10811();
		} else if (rawType == net.minecraft.class_243.class) {
			return buf.method_52996();
		} else if (rawType == CatoResourceLocation.class) {
			return CatoResourceLocation.parse(buf.method_19772());
		} else if (rawType == net.minecraft.class_2960.class) {
			return buf.method_10810();
		} else if (rawType == net.minecraft.class_1799.class) {
			net.minecraft.class_9129 regBuf =
					(buf instanceof net.minecraft.class_9129)
							? (net.minecraft.class_9129) buf
							: new net.minecraft.class_9129(buf,
							net.minecraft.class_5455.method_40302(net.minecraft.class_7923.field_41167));
			return net.minecraft.class_1799.field_49268.method_56422(regBuf);
		} else if (rawType == net.minecraft.class_2487.class) {
			return buf.method_10798();
		} else if (rawType.isArray()) {
			if (rawType == byte[].class) {
				return buf.method_10795();
			}
			// Only this path checks the length with readCount; the byte[] branch above leaves the
			// length to the buffer's own read.
			int length = readCount(buf);
			Class<?> componentType = rawType.getComponentType();
			// For a primitive component type Array.newInstance makes a primitive array, and
			// Array.set unboxes each decoded value into it.
			Object array = Array.newInstance(componentType, length);
			for (int i = 0; i < length; i++) {
				Array.set(array, i, decodeValue(buf, componentType));
			}
			return array;
		} else if (Enum.class.isAssignableFrom(rawType)) {
			// The raw cast passes the declared enum class to the buffer's enum read.
			return buf.method_10818((Class<Enum>) rawType);
		} else if (List.class.isAssignableFrom(rawType)) {
			int size = readCount(buf);
			Type elementType = Object.class;
			if (genericType instanceof ParameterizedType) {
				Type[] args = ((ParameterizedType) genericType).getActualTypeArguments();
				if (args.length > 0) elementType = args[0];
			}
			// The fallback ArrayList is presized from the checked count; a concrete declared list
			// type is created empty through its constructor instead.
			List<Object> list = newContainer(rawType, new ArrayList<Object>(size));
			for (int i = 0; i < size; i++) {
				list.add(decodeValue(buf, elementType));
			}
			return list;
		} else if (Set.class.isAssignableFrom(rawType)) {
			int size = readCount(buf);
			Type elementType = Object.class;
			if (genericType instanceof ParameterizedType) {
				Type[] args = ((ParameterizedType) genericType).getActualTypeArguments();
				if (args.length > 0) elementType = args[0];
			}
			// Duplicate decoded elements collapse, so the set can hold fewer elements than the
			// count read.
			Set<Object> set = newContainer(rawType, new HashSet<Object>(size));
			for (int i = 0; i < size; i++) {
				set.add(decodeValue(buf, elementType));
			}
			return set;
		} else if (Map.class.isAssignableFrom(rawType)) {
			int size = readCount(buf);
			Type keyType = Object.class;
			Type valType = Object.class;
			if (genericType instanceof ParameterizedType) {
				Type[] args = ((ParameterizedType) genericType).getActualTypeArguments();
				if (args.length > 0) keyType = args[0];
				if (args.length > 1) valType = args[1];
			}
			// A declared Map interface is filled as a HashMap, a concrete map type as its own
			// class. A repeated key overwrites its earlier value, leaving fewer entries than the
			// count that was read.
			Map<Object, Object> map = newContainer(rawType, new HashMap<Object, Object>(size));
			for (int i = 0; i < size; i++) {
				Object key = decodeValue(buf, keyType);
				Object val = decodeValue(buf, valType);
				map.put(key, val);
			}
			return map;
		} else if (rawType.isRecord() || isCustomObjectClass(rawType)) {
			// Nested records and custom objects decode through the top-level path, with their
			// presence flag already consumed above.
			return decode(buf, rawType);
		} else {
			throw new IllegalArgumentException("Unsupported type: " + rawType.getName());
		}
	}
}
