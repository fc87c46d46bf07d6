package com.sun.jini.outrigger;

import net.jini.core.entry.Entry;

/** An entry for the tests. */
public class Item implements Entry {
    public String name;
    public Integer size;

    public Item() {
    }

    public Item(String name, Integer size) {
	this.name = name;
	this.size = size;
    }

    /** An entry whose class extends Item's. */
    public static class Big extends Item {
	public String extra;

	public Big() {
	}

	public Big(String name, Integer size, String extra) {
	    super(name, size);
	    this.extra = extra;
	}
    }
}
