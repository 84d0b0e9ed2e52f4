package com.sw.bupwha.vo;

import java.io.Serializable;

/**
 * Base class of the value objects passed between screens.
 */
public class ResultVO implements Serializable {
}
