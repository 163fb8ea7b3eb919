package com.dorrobex.strongapplibrary.service;

/**
 * The half of the guard pair that runs in its own process (":remote").
 */
public class RemoteCheckService extends GuardService {

    /**
     * The system needs this public no-argument constructor; it names LocalBeCheckService as the
     * partner.
     */
    public RemoteCheckService() {
        super(LocalBeCheckService.class);
    }
}
