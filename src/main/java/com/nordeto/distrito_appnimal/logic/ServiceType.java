package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;

/**
 * A type of pet service (1 clinic, 2 kindergarten, 3 walker, 4 hairdresser), shown in a spinner by its name.
 */
public class ServiceType extends NamedItem {

    public ServiceType() {
    }

    protected ServiceType(Parcel in) {
        super(in);
    }

    public static final Creator<ServiceType> CREATOR = new Creator<ServiceType>() {
        @Override
        public ServiceType createFromParcel(Parcel source) {
            return new ServiceType(source);
        }

        @Override
        public ServiceType[] newArray(int size) {
            return new ServiceType[size];
        }
    };
}
