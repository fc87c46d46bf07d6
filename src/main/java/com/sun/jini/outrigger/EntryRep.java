package com.sun.jini.outrigger;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.jini.core.entry.Entry;
import net.jini.core.entry.UnusableEntryException;

/**
 * The form in which an entry travels and is kept: its class name, the names of its superclasses
 * and the value of each of its public fields, each marshalled on its own, so that the space can
 * match entries without their classes.
 */
public class EntryRep implements Entry {
    private static final long serialVersionUID = 1L;

    private final String className;
    private final String[] superclasses;
    private final String[] fieldNames;
    /** The marshalled value of each field, null where the field is null. */
    private final MarshalledObject[] values;

    /**
     * Makes the form of the entry.
     *
     * @throws IllegalArgumentException if a field cannot be read or marshalled
     */
    public EntryRep(Entry entry) {
	Class cl = entry.getClass();
	className = cl.getName();
	List<String> supers = new ArrayList<String>();
	for (Class c = cl.getSuperclass(); c != null && c != Object.class; c = c.getSuperclass()) {
	    supers.add(c.getName());
	}
	superclasses = supers.toArray(new String[supers.size()]);
	Field[] fields = usableFields(cl);
	fieldNames = new String[fields.length];
	values = new MarshalledObject[fields.length];
	try {
	    for (int i = 0; i < fields.length; i++) {
		fieldNames[i] = fields[i].getName();
		Object value = fields[i].get(entry);
		values[i] = value == null ? null : new MarshalledObject(value);
	    }
	} catch (IllegalAccessException e) {
	    throw new IllegalArgumentException("unreadable field of " + className, e);
	} catch (IOException e) {
	    throw new IllegalArgumentException("unmarshallable field of " + className, e);
	}
    }

    /**
     * Returns the public fields of the class that are not static, transient or final: the fields
     * that an entry carries.
     */
    static Field[] usableFields(Class cl) {
	List<Field> usable = new ArrayList<Field>();
	Field[] fields = cl.getFields();
	for (int i = 0; i < fields.length; i++) {
	    int mod = fields[i].getModifiers();
	    if ((mod & (Modifier.STATIC | Modifier.TRANSIENT | Modifier.FINAL)) == 0) {
		usable.add(fields[i]);
	    }
	}
	return usable.toArray(new Field[usable.size()]);
    }

    /**
     * Rebuilds the entry that this is the form of.
     *
     * @throws UnusableEntryException if its class or a field value cannot be had
     */
    public Entry entry() throws UnusableEntryException {
	try {
	    Class cl = Class.forName(className);
	    Entry entry = (Entry) cl.getConstructor().newInstance();
	    for (int i = 0; i < fieldNames.length; i++) {
		cl.getField(fieldNames[i]).set(entry, values[i] == null ? null : values[i].get());
	    }
	    return entry;
	} catch (Exception e) {
	    throw new UnusableEntryException(e);
	}
    }

    /**
     * Tells whether this template matches the entry: the template's class is the entry's class
     * or one of its superclasses, and each non-null field of the template equals the entry's
     * field of that name.
     */
    public boolean matches(EntryRep entry) {
	if (!className.equals(entry.className)
	    && !Arrays.asList(entry.superclasses).contains(className)) {
	    return false;
	}
	List<String> names = Arrays.asList(entry.fieldNames);
	for (int i = 0; i < fieldNames.length; i++) {
	    if (values[i] == null) {
		continue;
	    }
	    int j = names.indexOf(fieldNames[i]);
	    if (j < 0 || !values[i].equals(entry.values[j])) {
		return false;
	    }
	}
	return true;
    }
}
