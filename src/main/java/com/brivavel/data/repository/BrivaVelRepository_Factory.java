/*
 * Hands Dagger one shared factory whose get method builds BrivaVelRepository objects on demand.
 */
package com.brivavel.data.repository;

import dagger.internal.Factory;

public final class BrivaVelRepository_Factory implements Factory<BrivaVelRepository> {

    private static final BrivaVelRepository_Factory INSTANCE = new BrivaVelRepository_Factory();

    public BrivaVelRepository_Factory() {
    }

    @Override
    public BrivaVelRepository get() {
        // Nothing is cached here, so each call returns a new repository.
        return new BrivaVelRepository();
    }

    public static Factory<BrivaVelRepository> create() {
        return INSTANCE;
    }

}
