package com.tellatec.api.domain.xntalk;

/**
 * A team of the IM service as the API describes it; TeamExt adds its settings.
 */
public class Team {
}
