// Stand-in for the JieLi watch SDK (not the real library): one contact for the watch's phone book.
package com.jieli.jl_rcsp.task.contacts;

public class DeviceContacts {
    final short id;
    final String name, number;

    public DeviceContacts(short id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }
}
