package com.landevo.app.model.device.aws;

/**
 * The tokens the OST login and refresh calls answer with; nothing here reads or builds its fields.
 */
public class Tokens {
}
