package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

public class RemoveSignsApplyParams implements Serializable {

}
