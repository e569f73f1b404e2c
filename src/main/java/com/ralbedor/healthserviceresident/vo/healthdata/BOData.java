package com.ralbedor.healthserviceresident.vo.healthdata;

import java.io.Serializable;

public class BOData implements Serializable {

}
