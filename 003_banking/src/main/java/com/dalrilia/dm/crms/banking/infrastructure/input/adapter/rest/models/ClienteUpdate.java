/*
 * Request body for updating a client, bound from JSON by Jackson through the @JsonProperty names
 * on the getters. Bean Validation constraints sit on the getters and apply whenever a validator
 * checks an instance. Eight text fields are required, and genero, edad, contraseña and estado may
 * be null. Each field has a fluent method that returns this for chaining and a plain setter for
 * frameworks. equals, hashCode and toString all cover the same twelve fields.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;
import jakarta.validation.constraints.Size;

import java.io.Serializable;
import java.util.Objects;

import org.springframework.lang.Nullable;

/**
 * ClienteUpdate
 */

public class ClienteUpdate implements Serializable {

  /**
   * Fixed stream version for Java serialization of this Serializable type.
   */
  private static final long serialVersionUID = 1L;

  private String nombre;

  private String apellido;

  @Nullable
  private GeneroValues genero;

  @Nullable
  private Integer edad;

  /**
   * Required, at most 100 characters, like calleSecundaria.
   */
  private String callePrincipal;

  private String calleSecundaria;

  /**
   * Required and limited to 10 characters with no pattern, so non-numeric text such as the schema
   * example "S/N" is accepted.
   */
  private String numeroCasa;

  private String ciudad;

  private String provincia;

  /**
   * Required; the pattern allows only 9 to 15 digits, so "090000000" passes while "+593..." fails
   * on the plus sign and an 8-digit number fails the length.
   */
  private String telefono;

  /**
   * Optional new password, at most 255 characters when present.
   */
  @Nullable
  private String contraseña;

  /**
   * Optional active flag with no validation constraint on its getter.
   */
  @Nullable
  private Boolean estado;

  /**
   * No-argument constructor that Jackson uses before filling fields through the setters.
   */
  public ClienteUpdate() {
    super();
  }

  /**
   * Constructor with only required parameters
   */
  public ClienteUpdate(String nombre, String apellido, String callePrincipal, String calleSecundaria, String numeroCasa, String ciudad, String provincia, String telefono) {
    this.nombre = nombre;
    this.apellido = apellido;
    this.callePrincipal = callePrincipal;
    this.calleSecundaria = calleSecundaria;
    this.numeroCasa = numeroCasa;
    this.ciudad = ciudad;
    this.provincia = provincia;
    this.telefono = telefono;
  }

  /**
   * Fluent variant of setNombre that returns this, so calls can be chained, e.g. new
   * ClienteUpdate().nombre("Carlos").apellido("Ruiz").
   */
  public ClienteUpdate nombre(String nombre) {
    this.nombre = nombre;
    return this;
  }

  /**
   * Get nombre
   * @return nombre
  */
  @NotNull @Size(max = 50) 
  @Schema(name = "nombre", example = "Carlos", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("nombre")
  public String getNombre() {
    return nombre;
  }

  public void setNombre(String nombre) {
    this.nombre = nombre;
  }

  public ClienteUpdate apellido(String apellido) {
    this.apellido = apellido;
    return this;
  }

  /**
   * Get apellido
   * @return apellido
  */
  @NotNull @Size(max = 50) 
  @Schema(name = "apellido", example = "Ruiz", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("apellido")
  public String getApellido() {
    return apellido;
  }

  public void setApellido(String apellido) {
    this.apellido = apellido;
  }

  public ClienteUpdate genero(@Nullable GeneroValues genero) {
    this.genero = genero;
    return this;
  }

  /**
   * Get genero
   * @return genero
  */
  @Valid 
  @Schema(name = "genero", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("genero")
  @Nullable
  public GeneroValues getGenero() {
    return genero;
  }

  public void setGenero(@Nullable GeneroValues genero) {
    this.genero = genero;
  }

  public ClienteUpdate edad(@Nullable Integer edad) {
    this.edad = edad;
    return this;
  }

  /**
   * Get edad
   * minimum: 18
   * maximum: 120
   * @return edad
  */
  @Min(18) @Max(120) 
  @Schema(name = "edad", example = "35", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("edad")
  @Nullable
  public Integer getEdad() {
    return edad;
  }

  public void setEdad(@Nullable Integer edad) {
    this.edad = edad;
  }

  public ClienteUpdate callePrincipal(String callePrincipal) {
    this.callePrincipal = callePrincipal;
    return this;
  }

  /**
   * Get callePrincipal
   * @return callePrincipal
  */
  @NotNull @Size(max = 100) 
  @Schema(name = "callePrincipal", example = "Avenida Central", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("callePrincipal")
  public String getCallePrincipal() {
    return callePrincipal;
  }

  public void setCallePrincipal(String callePrincipal) {
    this.callePrincipal = callePrincipal;
  }

  public ClienteUpdate calleSecundaria(String calleSecundaria) {
    this.calleSecundaria = calleSecundaria;
    return this;
  }

  /**
   * Get calleSecundaria
   * @return calleSecundaria
  */
  @NotNull @Size(max = 100) 
  @Schema(name = "calleSecundaria", example = "Principal", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("calleSecundaria")
  public String getCalleSecundaria() {
    return calleSecundaria;
  }

  public void setCalleSecundaria(String calleSecundaria) {
    this.calleSecundaria = calleSecundaria;
  }

  public ClienteUpdate numeroCasa(String numeroCasa) {
    this.numeroCasa = numeroCasa;
    return this;
  }

  /**
   * Get numeroCasa
   * @return numeroCasa
  */
  @NotNull @Size(max = 10) 
  @Schema(name = "numeroCasa", example = "S/N", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("numeroCasa")
  public String getNumeroCasa() {
    return numeroCasa;
  }

  public void setNumeroCasa(String numeroCasa) {
    this.numeroCasa = numeroCasa;
  }

  public ClienteUpdate ciudad(String ciudad) {
    this.ciudad = ciudad;
    return this;
  }

  /**
   * Get ciudad
   * @return ciudad
  */
  @NotNull @Size(max = 50) 
  @Schema(name = "ciudad", example = "Quito", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("ciudad")
  public String getCiudad() {
    return ciudad;
  }

  public void setCiudad(String ciudad) {
    this.ciudad = ciudad;
  }

  public ClienteUpdate provincia(String provincia) {
    this.provincia = provincia;
    return this;
  }

  /**
   * Get provincia
   * @return provincia
  */
  @NotNull @Size(max = 50) 
  @Schema(name = "provincia", example = "Dalrilia", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("provincia")
  public String getProvincia() {
    return provincia;
  }

  public void setProvincia(String provincia) {
    this.provincia = provincia;
  }

  public ClienteUpdate telefono(String telefono) {
    this.telefono = telefono;
    return this;
  }

  /**
   * Get telefono
   * @return telefono
  */
  @NotNull @Pattern(regexp = "^[0-9]{9,15}$") @Size(max = 15) 
  @Schema(name = "telefono", example = "090000000", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("telefono")
  public String getTelefono() {
    return telefono;
  }

  public void setTelefono(String telefono) {
    this.telefono = telefono;
  }

  /**
   * Fluent setter for the optional password; passing null clears it.
   */
  public ClienteUpdate contraseña(@Nullable String contraseña) {
    this.contraseña = contraseña;
    return this;
  }

  /**
   * Nueva contraseña (opcional para actualización)
   * @return contraseña
  */
  @Size(max = 255) 
  @Schema(name = "contraseña", example = "nuevaContraseña123", description = "Nueva contraseña (opcional para actualización)", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("contraseña")
  @Nullable
  public String getContraseña() {
    return contraseña;
  }

  public void setContraseña(@Nullable String contraseña) {
    this.contraseña = contraseña;
  }

  public ClienteUpdate estado(@Nullable Boolean estado) {
    this.estado = estado;
    return this;
  }

  /**
   * Estado activo/inactivo
   * @return estado
  */
  
  @Schema(name = "estado", example = "true", description = "Estado activo/inactivo", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("estado")
  @Nullable
  public Boolean getEstado() {
    return estado;
  }

  public void setEstado(@Nullable Boolean estado) {
    this.estado = estado;
  }

  /**
   * Value equality across all twelve fields; Objects.equals lets two null fields match, and the
   * getClass comparison means an instance of a subclass never equals an instance of this class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClienteUpdate clienteUpdate = (ClienteUpdate) o;
    return Objects.equals(this.nombre, clienteUpdate.nombre) &&
        Objects.equals(this.apellido, clienteUpdate.apellido) &&
        Objects.equals(this.genero, clienteUpdate.genero) &&
        Objects.equals(this.edad, clienteUpdate.edad) &&
        Objects.equals(this.callePrincipal, clienteUpdate.callePrincipal) &&
        Objects.equals(this.calleSecundaria, clienteUpdate.calleSecundaria) &&
        Objects.equals(this.numeroCasa, clienteUpdate.numeroCasa) &&
        Objects.equals(this.ciudad, clienteUpdate.ciudad) &&
        Objects.equals(this.provincia, clienteUpdate.provincia) &&
        Objects.equals(this.telefono, clienteUpdate.telefono) &&
        Objects.equals(this.contraseña, clienteUpdate.contraseña) &&
        Objects.equals(this.estado, clienteUpdate.estado);
  }

  @Override
  public int hashCode() {
    // Hashes the same twelve fields that equals compares, so equal objects always get equal hash
    // codes.
    return Objects.hash(nombre, apellido, genero, edad, callePrincipal, calleSecundaria, numeroCasa, ciudad, provincia, telefono, contraseña, estado);
  }

  /**
   * Multi-line dump with one "name: value" line per field, printed in declaration order.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ClienteUpdate {\n");
    sb.append("    nombre: ").append(toIndentedString(nombre)).append("\n");
    sb.append("    apellido: ").append(toIndentedString(apellido)).append("\n");
    sb.append("    genero: ").append(toIndentedString(genero)).append("\n");
    sb.append("    edad: ").append(toIndentedString(edad)).append("\n");
    sb.append("    callePrincipal: ").append(toIndentedString(callePrincipal)).append("\n");
    sb.append("    calleSecundaria: ").append(toIndentedString(calleSecundaria)).append("\n");
    sb.append("    numeroCasa: ").append(toIndentedString(numeroCasa)).append("\n");
    sb.append("    ciudad: ").append(toIndentedString(ciudad)).append("\n");
    sb.append("    provincia: ").append(toIndentedString(provincia)).append("\n");
    sb.append("    telefono: ").append(toIndentedString(telefono)).append("\n");
    sb.append("    contraseña: ").append(toIndentedString(contraseña)).append("\n");
    sb.append("    estado: ").append(toIndentedString(estado)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Absent fields print as the word null instead of causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of a multi-line value, e.g. "a\nb" becomes "a\n    b", so
    // nested objects line up under their field name.
    return o.toString().replace("\n", "\n    ");
  }
}
