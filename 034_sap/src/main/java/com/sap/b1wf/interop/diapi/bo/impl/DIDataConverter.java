/*
 * Maps DI beans and their collections to XML and back by reflection. marshal walks a collection's
 * items, or a bean's aliased fields and then its user fields, through writeNode, which hands each
 * value back to XStream so that nested beans re-enter this converter. unmarshal rebuilds the same
 * shapes, using fields for the alias-to-field map and itemType to choose each collection element's
 * class. The changedFields set of DIData is state shared with the beans: marshal writes only
 * aliases found in it, and unmarshal adds every alias it fills, so a bean that is read and then
 * written emits the same elements.
 */
package com.sap.b1wf.interop.diapi.bo.impl;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * XStream converter of the DI beans and their collections. A bean is written with the fields registered as changed,
 * each under its alias, followed by its user fields; it is read by alias, elements named U_* going into its user
 * fields. A collection is written and read as one element per item.
 */
public class DIDataConverter implements Converter {

    @Override
    public boolean canConvert(Class type) {
        // Because && binds tighter than ||, the package test applies only to collections: any
        // DIData subclass is accepted, while java.util.ArrayList is refused and
        // AlertManagementParamsCollection is accepted.
        return null != type && (DIData.class.isAssignableFrom(type) || Collection.class.isAssignableFrom(type)
                && type.getName().startsWith("com.sap.b1wf.interop.diapi.bo."));
    }

    @Override
    public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
        // Null items are dropped, and each item's element is named by its class alias, falling
        // back to its simple name, which itemType later resolves back to a class; the early return
        // keeps a collection from reaching the DIData cast.
        if (source instanceof Collection) {
            for (Object item : (Collection<?>) source) {
                if (null != item) {
                    writeNode(writer, context, alias(item.getClass(), item.getClass().getSimpleName()), item);
                }
            }
            return;
        }
        DIData data = (DIData) source;
        try {
            // A non-null field is still skipped unless its alias was registered, so fields that
            // were never set, including primitives holding defaults, are not written.
            for (Map.Entry<String, java.lang.reflect.Field> entry : fields(source.getClass()).entrySet()) {
                Object value = entry.getValue().get(source);
                if (null != value && data.changedFields.contains(entry.getKey())) {
                    writeNode(writer, context, entry.getKey(), value);
                }
            }
        } catch (IllegalAccessException e) {
            // Wrapped because marshal cannot throw checked exceptions.
            throw new ConversionException(e);
        }
        // User fields come after the regular fields; when userFields was never lazily created,
        // nothing is written here.
        if (null != data.userFields) {
            for (Field field : data.userFields.getFields()) {
                writer.startNode(field.getColumnName());
                // A null value still produces its element, just with no text.
                if (null != field.getColumnValue()) {
                    writer.setValue(field.getColumnValue());
                }
                writer.endNode();
            }
        }
    }

    @Override
    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        Class<?> type = context.getRequiredType();
        try {
            // XStream may pass an existing instance to fill; otherwise a new one is built through
            // the no-argument constructor, and a class without one fails with ConversionException.
            Object result = context.currentObject();
            if (null == result) {
                result = type.getDeclaredConstructor().newInstance();
            }
            // A null map marks the collection case in the loop below.
            Map<String, java.lang.reflect.Field> fields = result instanceof DIData ? fields(type) : null;
            // Each moveDown is paired with the moveUp at the end of the loop so the reader returns
            // to the parent. Children that are neither a known alias nor U_* are skipped, and a
            // repeated U_* name overwrites the earlier value through setValue.
            while (reader.hasMoreChildren()) {
                reader.moveDown();
                String name = reader.getNodeName();
                if (null == fields) {
                    // A null item type means the element is skipped rather than read.
                    Class<?> itemType = itemType(type, name);
                    if (null != itemType) {
                        ((Collection<Object>) result).add(context.convertAnother(result, itemType));
                    }
                } else if (fields.containsKey(name)) {
                    // The declared field type chooses how the nested value is converted, and
                    // registering the alias makes marshal write the field again.
                    java.lang.reflect.Field field = fields.get(name);
                    field.set(result, context.convertAnother(result, field.getType()));
                    ((DIData) result).registerChangedField(name);
                } else if (name.startsWith("U_")) {
                    ((DIData) result).LazyGetFields().setValue(name, reader.getValue());
                }
                reader.moveUp();
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new ConversionException(e);
        }
    }

    /**
     * Nested beans and collections convert back through this class between startNode and endNode.
     */
    private static void writeNode(HierarchicalStreamWriter writer, MarshallingContext context, String name, Object value) {
        writer.startNode(name);
        context.convertAnother(value);
        writer.endNode();
    }

    /**
     * An XStreamAlias on the class or field wins over the given name.
     */
    private static String alias(AnnotatedElement element, String name) {
        XStreamAlias alias = element.getAnnotation(XStreamAlias.class);
        return null == alias ? name : alias.value();
    }

    /**
     * The serializable fields of a bean class by alias, in declaration order.
     */
    private static Map<String, java.lang.reflect.Field> fields(Class<?> type) {
        Map<String, java.lang.reflect.Field> fields = new LinkedHashMap<String, java.lang.reflect.Field>();
        // The walk stops before DIData, so its changedFields and userFields never become elements;
        // it relies on type being a DIData subclass, otherwise the loop would run past Object.
        for (Class<?> c = type; DIData.class != c; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                // Static and transient fields are excluded, which keeps UDOElement's transient
                // rootName out of the XML.
                if (0 == (field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    // When a superclass field shares an alias with a subclass field, the
                    // superclass field, being put later, replaces the map value but keeps the
                    // first position.
                    fields.put(alias(field, field.getName()), field);
                }
            }
        }
        return fields;
    }

    /**
     * The item class of a collection class; where that is abstract, the subclass in the collection's package that the
     * item's element is named after, as marshal writes it; null when it cannot be instantiated.
     */
    private static Class<?> itemType(Class<?> type, String name) {
        // Only a class that directly extends a parameterized type yields an item type; a subclass
        // of AlertManagementParamsCollection would see a plain Class here and skip all of its
        // items.
        Type superType = type.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type item = ((ParameterizedType) superType).getActualTypeArguments()[0];
            // For AlternativeItems the item type is the abstract DIData, so an element named
            // Country resolves to com.sap.b1wf.interop.diapi.bo.Country; a name that is not found,
            // or that is not a DIData subtype, leaves DIData, which the next check rejects.
            if (item instanceof Class && Modifier.isAbstract(((Class<?>) item).getModifiers())) {
                try {
                    Class<?> named = Class.forName(type.getPackage().getName() + "." + name);
                    item = ((Class<?>) item).isAssignableFrom(named) ? named : item;
                } catch (ClassNotFoundException e) {
                }
            }
            if (item instanceof Class && !Modifier.isAbstract(((Class<?>) item).getModifiers())) {
                return (Class<?>) item;
            }
        }
        // Null is also returned for a raw superclass or an item type that stays abstract.
        return null;
    }
}
