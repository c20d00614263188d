package com.dalrilia.common.domain;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@Builder
public class ObfuscationSetup {

    protected boolean obfuscate;
    protected String fields;
    protected String character;
}
