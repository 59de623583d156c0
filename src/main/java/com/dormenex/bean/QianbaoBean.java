/*
 * Holds a reply of code, message and one inner object with five String amounts, each only stored
 * by a setter and returned by a getter. No value is parsed, summed or checked, so a null or
 * non-numeric amount passes straight through to callers.
 */
package com.dormenex.bean;

import java.io.Serializable;

/**
 * 
 * 钱包
 */
public class QianbaoBean implements Serializable
{

    /**
     * Only the outer class pins its serialization version; the inner QianbaoInfo declares none, so
     * its version is computed from its members.
     */
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private QianbaoInfo data;
    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public QianbaoInfo getData()
    {
        return data;
    }

    public void setData(QianbaoInfo data)
    {
        this.data = data;
    }
    /**
     * Inner, not static, so it can only be built through an enclosing QianbaoBean, as in bean.new
     * QianbaoInfo(), and serializing it writes that bean along with it.
     */
    public class QianbaoInfo implements Serializable
    {
        private String xianjin;// 现金
        private String hongbao;// 红包
        private String lingqian;// 领钱包
        private String zhengqian;// 证钱包
        private String suodingxianjin;// 锁定现金
        public String getXianjin()
        {
            return xianjin;
        }
        public void setXianjin(String xianjin)
        {
            this.xianjin = xianjin;
        }
        public String getHongbao()
        {
            return hongbao;
        }
        public void setHongbao(String hongbao)
        {
            this.hongbao = hongbao;
        }
        public String getLingqian()
        {
            return lingqian;
        }
        public void setLingqian(String lingqian)
        {
            this.lingqian = lingqian;
        }
        public String getZhengqian()
        {
            return zhengqian;
        }
        public void setZhengqian(String zhengqian)
        {
            this.zhengqian = zhengqian;
        }
        public String getSuodingxianjin()
        {
            return suodingxianjin;
        }
        public void setSuodingxianjin(String suodingxianjin)
        {
            this.suodingxianjin = suodingxianjin;
        }
    }
}
